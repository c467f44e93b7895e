/*
 * An image button that shows a rotating loader while visible. The rotation helper is injected at
 * construction, except in the layout editor, and the spinning flag records only the show and hide
 * calls.
 */
package com.ixtatia.mm.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.RotateAnimationProvider;

import javax.inject.Inject;

public class LoadingSpinner extends ImageButton {

  @Inject
  RotateAnimationProvider rotateAnimationProvider;

  private boolean spinning = false;

  public LoadingSpinner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    // The three-argument constructor has already tried injection; edit-mode checks keep the layout
    // editor from reaching the application component.
    if (!isInEditMode()) {
      OscarApplication.getInstance().getOscarComponent().inject(this);
    }
  }

  public LoadingSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    setBackground(context.getResources().getDrawable(R.drawable.buffer_loader));
  }

  public void show() {
    setVisibility(VISIBLE);
    rotateAnimationProvider.startRotation(1200, this);
    spinning = true;
  }

  public void hide() {
    rotateAnimationProvider.stopAnimation(this);
    setVisibility(GONE);
    // Reports the last show/hide call, not whether the animation is actually running.
    spinning = false;
  }

  public boolean isSpinning() {
    return spinning;
  }
}
