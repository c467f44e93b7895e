/*
 * A concrete content view whose initContent and bindViewModel both do nothing, so it adds no
 * children and ignores any view model passed to it.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.contentviews;

import android.content.Context;

import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel;

public class MmTestLeafPageContentView extends MmLeafPageContentView {
    public MmTestLeafPageContentView(Context context) {
        super(context);
    }

    @Override
    protected void initContent(Context context) {

    }

    @Override
    public void bindViewModel(IMmLeafPageContentViewModel contentViewModel) {

    }
}
