/*
 * Binds six views of ConnectionInfoActivity to its fields. Constructing the inner unbinder looks
 * up each required view by id in the source and assigns it to the matching field, and unbind sets
 * them all back to null. Each lookup is given the field's name to use in its error message if the
 * view is missing or of the wrong type.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinner;

public class ConnectionInfoActivity_ViewBinder<T extends ConnectionInfoActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target only until unbind; once it is cleared, a second unbind call throws instead
     * of running again.
     */
    protected static class InnerUnbinder<T extends ConnectionInfoActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.loadSpinner = finder.findRequiredViewAsType(source, R.id.load_spinner, "field 'loadSpinner'", LoadingSpinner.class);
            target.retryButton = finder.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
            target.actionButton = finder.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
            target.infoMessage = finder.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", TextView.class);
            target.portalSuggestionMessage = finder.findRequiredViewAsType(source, R.id.portal_suggestion_message, "field 'portalSuggestionMessage'", TextView.class);
            target.legalInfoIcon = finder.findRequiredViewAsType(source, R.id.legal_info_icon, "field 'legalInfoIcon'", ImageView.class);
        }

        /**
         * Every bound field is nulled, so the activity keeps no reference to these views after
         * unbinding.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.loadSpinner = null;
            target.retryButton = null;
            target.actionButton = null;
            target.infoMessage = null;
            target.portalSuggestionMessage = null;
            target.legalInfoIcon = null;

            this.target = null;
        }
    }
}
