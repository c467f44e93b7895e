/*
 * Fills the fragment's imageView, curtain and loadSpinner fields from its view and sets them back
 * to null on unbind. bind passes through bindViews to the InnerUnbinder constructor, where each
 * required lookup throws if its id is missing. The typed lookups also throw if the view has the
 * wrong class. The text given with each id names the field in that error.
 */
package com.ixtatia.mm.android.onboarding.appstart.view;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinner;

public class SplashFragment_ViewBinder<T extends SplashFragment> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SplashFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.imageView = finder.findRequiredViewAsType(source, R.id.video, "field 'imageView'", ImageView.class);
      target.curtain = finder.findRequiredView(source, R.id.curtain, "field 'curtain'");
      target.loadSpinner = finder.findRequiredViewAsType(source, R.id.splash_load_spinner, "field 'loadSpinner'", LoadingSpinner.class);
    }

    @Override
    public void unbind() {
      // Since target is nulled at the end, unbinding twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageView = null;
      target.curtain = null;
      target.loadSpinner = null;

      target = null;
    }
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }
}
