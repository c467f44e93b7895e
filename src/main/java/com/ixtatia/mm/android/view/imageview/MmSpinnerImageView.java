/*
 * Shows the view and starts a rotation through RotateAnimationProvider, using the spinning flag so
 * that a second call does not start another rotation while one is running. stopSpinner stops the
 * animation and clears the flag.
 */
package com.ixtatia.mm.android.view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.ViewHelpers;

/**
 * A basic ImageView wrapper that rotates whatever Drawable it is displaying
 */
public class MmSpinnerImageView extends AppCompatImageView {

    private RotateAnimationProvider animationProvider = new RotateAnimationProvider();
    private boolean spinning;

    public MmSpinnerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetSpinning();
    }

    public void startSpinner() {
        ViewHelpers.setVisibleOrHidden(this, true);
        synchronized (this) {
            // The check and the set happen under the instance lock, so two callers cannot both
            // pass the check. The view is made visible even when it is already spinning.
            if(spinning) return;
            animationProvider.startRotation(1200, this);
            this.spinning = true;
        }
    }

    public void stopSpinner() {
        animationProvider.stopAnimation(this);
        this.spinning = false;
    }

    protected void resetSpinning() {
        synchronized (this) {
            this.spinning = false;
        }
    }
}
