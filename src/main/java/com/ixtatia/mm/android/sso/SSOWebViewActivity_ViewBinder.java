/*
 * Binds SSOWebViewActivity's toolbar, title text and WebView fields by id and sends taps on the
 * reload and cancel buttons to its handler methods. bind goes through createUnbinder, so a
 * subclass can replace the Unbinder it returns; the default InnerUnbinder does all lookups in its
 * constructor and undoes them in unbind.
 */
package com.ixtatia.mm.android.sso;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class SSOWebViewActivity_ViewBinder<T extends SSOWebViewActivity> implements ViewBinder<T> {
    @CallSuper
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * Public and non-final so a subclass of this binder can supply its own Unbinder.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) { return new InnerUnbinder<>(target, finder, source); }

    protected static class InnerUnbinder<T extends SSOWebViewActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can detach its listener; the target has no field for it.
         */
        private View reloadView;

        private View cancelView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.toolbar = finder.findRequiredViewAsType(source, R.id.ssowebview_toolbar, "field 'toolbar'", Toolbar.class);
            // The toolbar's title view is bound as urlTextView.
            target.urlTextView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'urlTextView'", TextView.class);
            target.ssoWebView = finder.findRequiredViewAsType(source, R.id.ssowebview, "field 'ssoWebView'", WebView.class);
            reloadView = finder.findRequiredView(source, R.id.toolbar_reload, "method 'reloadButtonClicked'");
            // Debounced, so a quick double tap calls the handler once.
            reloadView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.reloadButtonClicked();
                }
            });
            cancelView = finder.findRequiredView(source, R.id.toolbar_cancel, "method 'cancelButtonClicked'");
            cancelView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.cancelButtonClicked();
                }
            });
        }

        @CallSuper
        @Override public void unbind() {
            T target = this.target;
            // A second unbind throws instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.urlTextView = null;
            target.ssoWebView = null;

            // The listeners capture the final target parameter, so they are removed to stop these
            // views holding the activity.
            reloadView.setOnClickListener(null);
            reloadView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;

            // Cleared last, so a repeat call fails the check above.
            this.target = null;
        }
    }
}
