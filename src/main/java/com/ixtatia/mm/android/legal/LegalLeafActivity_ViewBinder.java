/*
 * Binds LegalLeafActivity's toolbar, title and web view, and sends back and share taps to the
 * activity's handlers. The back button gets no field on the activity; both button views are kept
 * only so unbind can detach their listeners. unbind nulls the three fields, clears both listeners
 * and then the target, and a second call throws.
 */
package com.ixtatia.mm.android.legal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class LegalLeafActivity_ViewBinder<T extends LegalLeafActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LegalLeafActivity> implements Unbinder {
    protected T target;

    private View backButtonView;

    private View shareButtonView;

    /**
     * Every view is required, so a missing id throws while binding. The debouncing listeners drop
     * repeated clicks arriving in quick succession.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.legal_toolbar, "field 'toolbar'", Toolbar.class);
      target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      // The web view field is filled from the view with id body.
      target.webView = finder.findRequiredViewAsType(source, R.id.body, "field 'webView'", WebView.class);
      // Unlike LegalActivity, the back button here is neither cast nor stored on the activity, so
      // the description names only the method.
      backButtonView = finder.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
      backButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The listener captures the constructor's final target parameter, so it keeps the
          // activity reachable until the listener is cleared in unbind.
          target.onBackButtonClick(view);
        }
      });
      shareButtonView = finder.findRequiredView(source, R.id.toolbar_share, "method 'shareButtonClicked'");
      shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.shareButtonClicked();
        }
      });
    }

    /**
     * Clears the fields and listeners so the activity is not retained. A second call throws
     * because target is already null.
     */
    @Override
    public void unbind() {
      // Copied to a local so the fields can be cleared before this.target is set to null at the
      // end.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.toolbarTitle = null;
      target.webView = null;

      backButtonView.setOnClickListener(null);
      backButtonView = null;
      shareButtonView.setOnClickListener(null);
      shareButtonView = null;

      this.target = null;
    }
  }

}
