/*
 * Binds the loading spinner view of a BaseSendToVehicleActivity, or a subclass, into its
 * loadingSpinner field and clears it again on unbind. bind hands off to createUnbinder, which
 * builds an InnerUnbinder that does the view lookup in its constructor. The returned Unbinder is
 * the only handle for undoing the binding.
 */
package com.ixtatia.mm.android.location;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinner;

public class BaseSendToVehicleActivity_ViewBinder<T extends BaseSendToVehicleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseSendToVehicleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.loadingSpinner = finder.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", LoadingSpinner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call fails here instead of touching
      // a cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loadingSpinner = null;

      this.target = null;
    }
  }
}
