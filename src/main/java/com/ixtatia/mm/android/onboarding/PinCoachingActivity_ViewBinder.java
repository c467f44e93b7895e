/*
 * Binds the headline and tutorial text views and the continue button of a PinCoachingActivity from
 * a view source, and returns an Unbinder that clears them. The binder implements the untyped
 * ViewBinder, so bind receives an Object target. It casts that target to T before createUnbinder
 * builds the unbinder.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class PinCoachingActivity_ViewBinder<T extends PinCoachingActivity> implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  protected static class InnerUnbinder<T extends PinCoachingActivity> implements Unbinder {
    /**
     * Called activity here, it plays the same role as target in the other binders: non-null while
     * bound and null after unbind.
     */
    protected T activity;

    protected InnerUnbinder(T activity, Finder finder, Object source) {
      this.activity = activity;

      activity.txtHeadline = finder.findRequiredViewAsType(source, R.id.pin_coaching_headline, "field 'txtHeadline'", TextView.class);
      activity.txtTutorial = finder.findRequiredViewAsType(source, R.id.pin_coaching_tutorial, "field 'txtTutorial'", TextView.class);
      activity.btnContinue = finder.findRequiredViewAsType(source, R.id.pin_coaching_continue, "field 'btnContinue'", Button.class);
    }

    @Override
    public void unbind() {
      T activity = this.activity;
      // Guards against a second unbind.
      if (activity == null) { throw new IllegalStateException("Bindings already cleared."); }

      activity.txtHeadline = null;
      activity.txtTutorial = null;
      activity.btnContinue = null;

      this.activity = null;
    }
  }
}
