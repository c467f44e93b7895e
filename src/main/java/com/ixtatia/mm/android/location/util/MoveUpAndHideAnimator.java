/*
 * Slides a view up by its own height and then hides it, restoring its translation so the view can
 * later be shown again in place.
 */
package com.ixtatia.mm.android.location.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class MoveUpAndHideAnimator
{
    private void hideView(View view)
    {
        view.setVisibility(View.GONE);
        view.setTranslationY(0);
    }

    public void slideUpAndHide(View view, long duration, long startDelay)
    {
        // Cancelling first stops any running slide, whose cancel callback hides the view and
        // resets its offset before it is made visible again.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);

        view
                .animate()
                .translationYBy(-view.getHeight())
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        hideView(view);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {
                        super.onAnimationCancel(animation);
                        hideView(view);
                    }
                });
    }
}
