package com.ixtatia.mm.android.vha;

import android.view.View;

/**
 * Told by CircularRevealAnimator when its circle has covered the screen (onReveal) and when it
 * has shrunk back to nothing (onCollapse); the view is the anchor the circle grew from.
 */
public interface RevealListener {

    void onReveal(View view);

    void onCollapse(View view);
}
