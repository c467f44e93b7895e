/*
 * Adds the toggle switch and progress spinner to the base binder's title and subtitle bindings for
 * OscarToggleListItem. bind and the base-typed createUnbinder both cast the target to T and reach
 * the overload that builds this InnerUnbinder. Its constructor lets the parent bind its views
 * first.
 */
package com.ixtatia.mm.android.view.listview;

import android.support.v7.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView;

public class OscarToggleListItem_ViewBinder<T extends OscarToggleListItem> extends OscarListItem_ViewBinder {
  @Override
  public Unbinder createUnbinder(final Finder finder, final OscarListItem target, final Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  protected static class InnerUnbinder<T extends OscarToggleListItem> extends OscarListItem_ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.toggleButton = finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", SwitchCompat.class);
      target.spinner = finder.findRequiredViewAsType(source, R.id.in_progress_spinner, "field 'spinner'", MmSpinnerImageView.class);
    }

    @Override public void unbind() {
      // Captured before super.unbind clears this.target, so the fields below can still be nulled;
      // on a second unbind, super.unbind throws before they are touched.
      OscarToggleListItem target = (OscarToggleListItem)this.target;

      super.unbind();

      target.toggleButton = null;
      target.spinner = null;

    }
  }
}
