/*
 * Both lookups run inside the unbinder's constructor, so a missing close_button or view_pager id
 * makes the bind fail at once, and that same unbinder object is what later clears the two fields.
 */
package com.ixtatia.mm.android.status;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mmchina.android.R;

/**
 * Binds the close button and the view pager of {@link LastTripActivity}.
 */
public class LastTripActivity_ViewBinder<T extends LastTripActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * bind only delegates here; the returned unbinder is tied to this one target.
   */
  public Unbinder createUnbinder(final Finder finder, final T target,
      Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LastTripActivity>
      implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, final Finder finder,
        Object source) {
      this.target = target;

      target.closeButton = finder.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      // target doubles as the bound flag: only the constructor sets it and unbind clears it last,
      // so a second unbind call throws.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.closeButton = null;
      target.viewPager = null;
      this.target = null;
    }
  }
}
