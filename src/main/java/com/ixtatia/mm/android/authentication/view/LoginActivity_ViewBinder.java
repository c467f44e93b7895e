/*
 * Butter Knife binding for LoginActivity. bind hands off to createUnbinder, whose InnerUnbinder
 * assigns the views in its constructor. It keeps the target until unbind nulls those fields.
 */
package com.ixtatia.mm.android.authentication.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.OverlayDetectingWebview;

/**
 * Binds the three LoginActivity views. All are required, so a missing id or wrong view type fails
 * at bind time.
 */
public class LoginActivity_ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", OverlayDetectingWebview.class);
      target.autoLoginButton = finder.findRequiredViewAsType(source, R.id.auto_login_button, "field 'autoLoginButton'", Button.class);
      // This id comes from the separate mmchina R class, so the activity's inflated layout must
      // contain that id.
      target.transparentLoadingSpinner = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.spinner_container, "field 'transparentLoadingSpinner'", LoadingSpinnerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one already cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;
      target.autoLoginButton = null;
      target.transparentLoadingSpinner = null;

      // The target is cleared last, so the check above catches any repeated unbind.
      this.target = null;
    }
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    // Each call makes a new unbinder. Binding twice without unbinding leaves the first unbinder
    // still holding the target.
    return new InnerUnbinder<>(target, finder, source);
  }
}
