/*
 * Connects the fragment's exit and continue buttons to its onExitButtonClick and
 * onContinueButtonClick handlers, and undoes that on unbind. bind hands off to bindViews, which
 * builds an InnerUnbinder. Its constructor looks up both views and keeps them so that unbind can
 * remove their listeners. unbind then clears target, so a second unbind throws.
 */
package com.ixtatia.mm.android.onboarding.appstart.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class RootDetectionFragment_ViewBinder<T extends RootDetectionFragment> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RootDetectionFragment> implements Unbinder {
    protected T target;

    private View exitButtonView;

    private View continueButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.exit_app_button, "method 'onExitButtonClick'");
      exitButtonView = view;
      // DebouncingOnClickListener ignores a click that comes right after an earlier one, so a
      // double tap does not call the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onExitButtonClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.continue_button, "method 'onContinueButtonClick'");
      continueButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onContinueButtonClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target marks an unbinder that has already run, so a repeat call fails instead of
      // touching views that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      exitButtonView.setOnClickListener(null);
      exitButtonView = null;
      continueButtonView.setOnClickListener(null);
      continueButtonView = null;
      target = null;
    }
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }
}
