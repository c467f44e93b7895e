/*
 * Wires a PIN keyboard's input field and its row-and-column container from a layout source,
 * through an unbinder that holds the keyboard until unbind clears both fields.
 */
package com.ixtatia.mm.android.vha;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class PinKeyboard_ViewBinder<T extends PinKeyboard> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * bind only delegates here, so a subclass can override this method to supply its own unbinder.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PinKeyboard> implements Unbinder {
    protected T keyboard;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.keyboard = target;

      target.target = finder.findRequiredViewAsType(source, R.id.target, "field 'target'", EditText.class);
      target.pinKeyboard = finder.findRequiredViewAsType(source, R.id.rows_and_columns, "field 'pinKeyboard'", LinearLayout.class);
    }

    @Override public void unbind() {
      T keyboard = this.keyboard;
      // Unbinding twice throws, because the first call leaves keyboard null.
      if (keyboard == null) throw new IllegalStateException("Bindings already cleared.");

      keyboard.target = null;
      keyboard.pinKeyboard = null;

      this.keyboard = null;
    }
  }
}
