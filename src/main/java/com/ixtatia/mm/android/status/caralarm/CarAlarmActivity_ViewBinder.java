/*
 * Binds the car alarm screen: the view pager and its page indicator are stored in the screen's
 * fields, and clicks on the close button go to the screen's submit with the clicked view. The
 * button itself is held only by the unbinder, which clears the two fields and removes the click
 * listener in unbind.
 */
package com.ixtatia.mm.android.status.caralarm;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mmchina.android.R;

public class CarAlarmActivity_ViewBinder<T extends CarAlarmActivity> implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  protected static class InnerUnbinder<T extends CarAlarmActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener; the screen has no field for this button.
     */
    private View closeButton;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.pagerIndicator = finder.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'pagerIndicator'", ViewPagerIndicator.class);
      View view = finder.findRequiredView(source, R.id.close_button, "method 'submit'");
      closeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Debounced, so a burst of taps does not call submit over and over.
          target.submit(v);
        }
      });
    }

    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewPager = null;
      target.pagerIndicator = null;

      closeButton.setOnClickListener(null);
      closeButton = null;

      this.target = null;
    }
  }
}
