/*
 * Fills LoadingSpinnerView's four child fields by id and clears them on unbind. Binding throws if
 * a required id is absent from the source, and a second unbind throws because the target reference
 * is cleared after the first.
 */
package com.ixtatia.mm.android.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class LoadingSpinnerView_ViewBinder<T extends LoadingSpinnerView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoadingSpinnerView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The AsType lookups also check the view's class; retryMessage and spinnerLogo need only be
      // View.
      target.loadSpinner = finder.findRequiredViewAsType(source, R.id.load_spinner, "field 'loadSpinner'", LoadingSpinner.class);
      target.retryMessage = finder.findRequiredView(source, R.id.retry_message, "field 'retryMessage'");
      target.spinnerLogo = finder.findRequiredView(source, R.id.logo, "field 'spinnerLogo'");
      target.retryButton = finder.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is set to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loadSpinner = null;
      target.retryMessage = null;
      target.spinnerLogo = null;
      target.retryButton = null;

      this.target = null;
    }
  }
}
