/*
 * LinearLayout whose children are drawn only inside a clip path, such as the reveal circle that
 * CircularRevealAnimator sets each frame; each new path triggers a redraw.
 */
package com.ixtatia.mm.android.vha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CircularRevealLayout extends LinearLayout {
  
  /**
   * Starts empty, so children draw nothing until a path is set.
   */
  private Path revealPath = new Path();

  public CircularRevealLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    
  }

  public void setRevealPath(Path revealPath) {
    this.revealPath = revealPath;
    invalidate();
  }

  @Override
  protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
    // Saving and restoring keeps each child's clip from carrying over to the next draw.
    final int stateID = canvas.save();
    canvas.clipPath(revealPath);
    boolean ret = super.drawChild(canvas, child, drawingTime);
    canvas.restoreToCount(stateID);
    return ret;
  }
}
