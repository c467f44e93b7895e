package com.ixtatia.mm.android.vha;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mmchina.android.R;

/**
 * Generated: DO NOT MODIFY
 *
 */
public class PreconditionV3Activity_ViewBinder<T extends PreconditionV3Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Creates a unbinder for the specified target.
   * Override this method when you want to provide a custom Unbinder.
   * Don't forget to extend {@link PreconditionV3Activity_ViewBinder.InnerUnbinder}.
   */
  protected Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Simple unbinder that unbinds views.
   * Extend this class when you write a custom binder.
   */
  protected static class InnerUnbinder<T extends PreconditionV3Activity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, final Finder finder, final Object source) {
      this.target = target;
      // Binding fails if the layout has no view_pager_indicator, because the view is required.
      target.viewPagerIndicator = finder.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    }

    /**
     * Override this method when you want to provide a custom unbind implementation.
     * Call it from subclass before removing the view references.
     */
    @Override
    public void unbind() {
      // Unbinding twice throws, because target is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Drops the view reference so the unbinder does not keep the activity's views alive.
      target.viewPagerIndicator = null;
      target = null;
    }
  }
}
