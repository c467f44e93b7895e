/*
 * Stores the error message, title and forgot-PIN text views of a PinBruteForceActivity, found in a
 * view source, and returns an Unbinder that releases them. bind forwards to createUnbinder, and
 * the unbinder fills all three fields in its constructor. The activity can therefore use them as
 * soon as bind returns.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class PinBruteForceActivity_ViewBinder<T extends PinBruteForceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PinBruteForceActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.errorMessage = finder.findRequiredViewAsType(source, R.id.pin_bruteforce_error_message, "field 'errorMessage'", TextView.class);
      target.viewTitle = finder.findRequiredViewAsType(source, R.id.pin_brute_force_title, "field 'viewTitle'", TextView.class);
      target.forgotPin = finder.findRequiredViewAsType(source, R.id.forgot_pin, "field 'forgotPin'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws once the bindings are gone. The unbinder's own reference is cleared last, so only
      // the first call passes this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.errorMessage = null;
      target.viewTitle = null;
      target.forgotPin = null;

      this.target = null;
    }
  }
}
