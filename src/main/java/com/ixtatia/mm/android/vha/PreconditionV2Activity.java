package com.ixtatia.mm.android.vha;

import com.ixtatia.mm.android.util.ImageService;

import javax.inject.Inject;

/**
 * The preconditioning screen under its earlier name. Its callers (status list, push, the
 * precondition command's error leaf) open it through the inherited start / createIntent, which
 * open PreconditionV3Activity, the screen of PreconditionPresenterV3.
 */
public class PreconditionV2Activity extends PreconditionV3Activity {

    @Inject
    ImageService imageService;
}
