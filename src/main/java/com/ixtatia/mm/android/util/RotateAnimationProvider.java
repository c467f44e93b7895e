/*
 * Starts and stops an endless, constant-speed spin of a view about its own center. startRotation
 * builds a full 0-to-360 degree turn and hands it to startAnimationIfIdle. That method starts the
 * spin only when the view has no animation attached, so repeated calls keep the running spin
 * instead of restarting it.
 */
package com.ixtatia.mm.android.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class RotateAnimationProvider {

    /**
     * Starts rotation of a view with the default rotation animation.
     * @param duration The duration in milliseconds of one rotation.
     * @param view The view to rotate.
     */
    public void startRotation(int duration, View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        startAnimationIfIdle(duration, view, rotateAnimation);
    }

    protected void startAnimationIfIdle(int duration, View view, RotateAnimation rotateAnimation) {
        boolean needsAnimation = view.getAnimation() == null;
        if (needsAnimation) {
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(duration);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotateAnimation);
        }
    }

    /**
     * Cancels and rewinds any attached animation, then detaches it so that the next startRotation
     * call sees an idle view.
     */
    public void stopAnimation(View view) {
        final Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
            animation.reset();
        }
        view.clearAnimation();
    }
}
