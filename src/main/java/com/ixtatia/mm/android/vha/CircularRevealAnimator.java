/*
 * Drives a circular reveal that grows from the middle of an anchor view until it covers the whole
 * display, then plays it back to nothing. start() must run before toggle() or hide(). It replaces
 * any earlier listeners, computes the circle centre from the anchor's window position, and sets
 * the animator's range from 0 to the distance of the farthest display corner. On each frame the
 * current radius becomes a circular clip path handed to a CircularRevealLayout. When the animation
 * ends at fraction 1 or 0, the RevealListener is told of a reveal or a collapse.
 */
package com.ixtatia.mm.android.vha;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.ScreenModeUtil;

import java.util.Arrays;
import java.util.Collections;

public class CircularRevealAnimator {

  /**
   * Circle centre in display pixels; computeCenter sets it, computeMaxRadius measures from it, and
   * every frame's clip path is drawn around it.
   */
  private float centerX;
  private float centerY;

  ValueAnimator animator;
  private final DisplayMetrics displayMetrics;

  private View anchorView;
  private TextView statusText;

  private boolean started = false;
  /**
   * True once onReveal fired for the current hold; it stops a second onReveal and picks the text
   * hide() shows.
   */
  private boolean revealed = false;

  public CircularRevealAnimator(ValueAnimator animator) {
    this.animator = animator;

    displayMetrics = new DisplayMetrics();
  }

  /**
   * Euclidean distance truncated to int, e.g. (300, 400) to (0, 0) gives sqrt(90000 + 160000) =
   * 500.
   */
  private int distance(int centerX, int centerY, int otherX, int otherY) {
    return (int) Math.sqrt(Math.pow((double) centerX - otherX, 2) + Math.pow((double) centerY - otherY, 2));
  }

  /**
   * Example: on a 1080x1920 display with centre (540, 1700), the corners are 1783, 583, 1783 and
   * 583 away, so the radius runs from 0 to 1783.
   */
  private void computeMaxRadius(final Activity activity) {
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    //take the length of the farthest corner to make sure no area that needs to be covered is left over
    int max = Collections.max(Arrays.asList(
        distance((int) centerX, (int) centerY, 0, 0),
        distance((int) centerX, (int) centerY, 0, displayMetrics.heightPixels),
        distance((int) centerX, (int) centerY, displayMetrics.widthPixels, 0),
        distance((int) centerX, (int) centerY, displayMetrics.widthPixels, displayMetrics.heightPixels)
    ));
    // The animated values are ints, which updateReveal relies on when it casts getAnimatedValue()
    // to int.
    animator.setIntValues(0, max);
  }

  //subtract the borders between display and content view to get the center coordinates of the anchor
  private void computeCenter(final Activity activity, View anchor) {

    int[] location = new int[]{0, 0};
    final View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Any width or height the content view lacks against the display is taken from the anchor's
    // window position. E.g. with no difference, an anchor at x = 490 and 100 wide gives centerX
    // 540.
    int rightBorderWidth = displayMetrics.widthPixels - contentView.getWidth();
    int bottomBorderWidth = displayMetrics.heightPixels - contentView.getHeight();
    anchor.getLocationInWindow(location);

    centerX = (location[0] + (anchor.getWidth() / 2f)) - rightBorderWidth;
    // Without an enabled navigation bar, or with a menu key, only the height difference is
    // subtracted.
    if (!ScreenModeUtil.getNavBarEnabled() || ScreenModeUtil.hasMenuKey(activity)) {
      centerY = (location[1] + (anchor.getHeight() / 2f)) - bottomBorderWidth;
    }
    //otherwise the navigation bar height is subtracted as well
    else {
      int navBarHeight = ScreenModeUtil.getNavigationBarHeight(activity);
      centerY = (location[1] + (anchor.getHeight() / 2f)) - bottomBorderWidth - navBarHeight;
    }
  }

  private void updateReveal(CircularRevealLayout layout, TextView statusText, ValueAnimator animation) {
    // A new Path is built each frame and handed over, so the layout never clips to a path still
    // being changed.
    Path clipPath = new Path();
    clipPath.addCircle(centerX, centerY, (int) animation.getAnimatedValue(), Path.Direction.CW);
    layout.setRevealPath(clipPath);

    // the status message is only shown once the radius reaches the threshold
    final int minValue = 500;
    // Reads the field rather than the callback's argument; both are the same animator bound in
    // bindListeners. Radius 499 keeps the text transparent, 500 shows it.
    if ((int) animator.getAnimatedValue() < minValue) {
      statusText.setAlpha(0f);
    } else {
      statusText.setAlpha(1f);
    }
  }

  private void bindListeners(final RevealListener listener, final CircularRevealLayout layout, final TextView statusText) {
    this.statusText = statusText;
    // 2000 ms covers the full 0-to-max run; reverse() from a midpoint takes only the share already
    // played.
    animator.setDuration(2000);
    animator.addUpdateListener(animation ->
    {
      updateReveal(layout, statusText, animation);
    });
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {

        // A forward run ends at fraction 1 and a reversed one at 0; an end at any other fraction
        // leaves the flag and the listener untouched.
        if ((animator.getAnimatedFraction() == 1.0f && !revealed)) {
          revealed = true;
          listener.onReveal(anchorView);
        } else if (animator.getAnimatedFraction() == 0.0f) {
          revealed = false;
          listener.onCollapse(anchorView);
        }
        statusText.setText(R.string.Actionable_Done);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        // ValueAnimator calls onAnimationEnd after this too, so the done text is still set, but at
        // alpha 0.
        revealed = false;
        statusText.setAlpha(0);
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  /**
   * Without this, each start() would add another pair of listeners and report every reveal and
   * collapse more than once.
   */
  private void clearListeners() {
    if (animator == null) {
      return;
    }
    animator.removeAllUpdateListeners();
    animator.removeAllListeners();
  }

  public void toggle() {
    // statusText is only set in start(), so start() must come first.
    statusText.setText(R.string.Actionable_PleaseKeepHolding);
    // Once started, reverse() turns the run around from its current radius; otherwise it plays
    // from 0.
    if (animator.isStarted()) {
      animator.reverse();
    } else {
      animator.start();
    }
  }

  public void start(Activity activity, RevealListener listener, CircularRevealLayout layout, View anchor, TextView statusText) {
    // Centre must be known before computeMaxRadius measures the corner distances from it.
    clearListeners();
    anchorView = anchor;
    bindListeners(listener, layout, statusText);
    computeCenter(activity, anchorView);
    computeMaxRadius(activity);
    started = true;
    // A new hold is not revealed yet, even when the last one was never collapsed (a screen that
    // turns busy on its reveal ignores the release), so its full reveal confirms again.
    revealed = false;
  }

  public void hide() {
    // Empty text after a full reveal, the too-soon message otherwise; reversing back to fraction 0
    // then reports onCollapse.
    statusText.setText(revealed ? R.string.EmptyString_Android : R.string.Actionable_TooSoon);
    animator.reverse();
  }
}
