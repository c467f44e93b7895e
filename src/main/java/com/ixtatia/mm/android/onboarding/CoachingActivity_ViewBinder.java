/*
 * Finds the login and register buttons, the loading spinner and the info icon in a view source.
 * The first three go onto a CoachingActivity, and a click on the icon is routed to the activity's
 * onInfoButtonClick. The unbinder returned by bind keeps the icon itself, because the activity has
 * no field for it. That lets unbind detach the click listener before it drops every reference.
 */
package com.ixtatia.mm.android.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinnerView;

public class CoachingActivity_ViewBinder<T extends CoachingActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CoachingActivity> implements Unbinder {
        protected T target;

        private View infoIconView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.loginButton = finder.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
            target.registerButton = finder.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
            target.loadingDialog = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.spinner_container, "field 'loadingDialog'", LoadingSpinnerView.class);
            // The icon is held on the unbinder, not the activity. The description names the method
            // that receives the click and appears in the error if the view is missing.
            infoIconView = finder.findRequiredView(source, R.id.info_icon_coaching, "method 'onInfoButtonClick'");
            // The debouncing listener filters out rapid repeat clicks, so one tap does not run the
            // handler twice.
            infoIconView.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onInfoButtonClick(view);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.loginButton = null;
            target.registerButton = null;
            target.loadingDialog = null;

            // Removing the listener drops the anonymous class that captured target, so the icon no
            // longer keeps the activity reachable.
            infoIconView.setOnClickListener(null);
            infoIconView = null;

            this.target = null;
        }
    }
}
