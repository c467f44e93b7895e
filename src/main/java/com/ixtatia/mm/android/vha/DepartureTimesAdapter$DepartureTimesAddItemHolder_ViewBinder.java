/*
 * Binds the holder's root layout from the item view when the holder is bound, and drops it on
 * unbind; a second unbind throws because the first one clears target.
 */
package com.ixtatia.mm.android.vha;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class DepartureTimesAdapter$DepartureTimesAddItemHolder_ViewBinder<T extends DepartureTimesAdapter.DepartureTimesAddItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DepartureTimesAdapter.DepartureTimesAddItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails when the source has no view with the root id or that view is not a LinearLayout.
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.root = null;

      target = null;
    }
  }
}
