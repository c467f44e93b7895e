/*
 * Shows a numeric badge that hides itself when the count is not positive. The initial count comes
 * from a styled attribute, and every later change goes through setCounter.
 */
package com.ixtatia.mm.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class CircleBadgeView extends OscarTextView {

  private int counter;

  public CircleBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);

    readStyledAttributes(attrs);
  }

  protected void updateText() {
    // For example, 150 shows "99+" and 42 shows "42".
    String text = (counter > 99) ? "99+" : String.valueOf(counter);
    setText(text);
  }

  protected void readStyledAttributes(AttributeSet attrs) {
    // Sets a default circle background only when the layout gave none; the count attribute
    // defaults to 0, so the badge starts hidden.
    setTextAppearance(getContext(), R.style.label_xs_black_ruled);

    Drawable background = getBackground();
    if (background == null) {
      setBackgroundResource(R.drawable.circle_yellow);
    }

    if (attrs == null) {
      setCounter(0);
      return;
    }

    TypedArray ta = getContext().getTheme().
        obtainStyledAttributes(attrs, R.styleable.CircleBadgeView, 0, 0);

    try {
      setCounter(ta.getInteger(0, 0));
    } finally {
      ta.recycle();
    }
  }

  public int getCounter() {
    return counter;
  }

  public void setCounter(int counter) {
    this.counter = counter;
    invalidate();
    requestLayout();

    // Zero and negative counts hide the view without updating its text.
    if (counter > 0) {
      setVisibility(VISIBLE);
      updateText();
    } else {
      setVisibility(GONE);
    }
  }
}
