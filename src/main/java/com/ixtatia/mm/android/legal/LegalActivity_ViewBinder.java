/*
 * Looks up thirteen views in the activity's layout and stores them in its fields. It also sends
 * taps on the back and share buttons to the activity's handlers. bind goes through createUnbinder
 * to an InnerUnbinder whose constructor does every lookup and listener hookup. That object holds
 * the activity and the two clickable views until unbind clears fields, listeners and its own
 * references. Each returned Unbinder may be unbound at most once.
 */
package com.ixtatia.mm.android.legal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

/**
 * Wires LegalActivity's view fields and click handlers. Every lookup is required, so a layout
 * missing any of these ids fails at bind time.
 */
public class LegalActivity_ViewBinder<T extends LegalActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // bind only forwards; createUnbinder is the single place that constructs the
        // InnerUnbinder, so both entry points bind identically.
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LegalActivity> implements Unbinder {
        /**
         * Holds the activity from construction until unbind; a null value is how unbind detects
         * that it already ran.
         */
        protected T target;

        /**
         * The raw back_button view kept for unbind, apart from the typed backButton field set on
         * the activity.
         */
        private View backButtonView;

        private View shareButtonView;

        /**
         * Fields are set first, then the two click targets. Both target views are kept so unbind
         * can detach their listeners.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Lookups run top to bottom, so if one throws, the fields already assigned stay set on
            // the activity and no Unbinder is returned to clear them.
            target.toolbar = finder.findRequiredViewAsType(source, R.id.legal_toolbar, "field 'toolbar'", Toolbar.class);
            target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
            target.appSupportLink = finder.findRequiredViewAsType(source, R.id.app_support_link, "field 'appSupportLink'", TextView.class);
            target.appDescriptionLink = finder.findRequiredViewAsType(source, R.id.app_description_link, "field 'appDescriptionLink'", TextView.class);
            target.dataProtectionLink = finder.findRequiredViewAsType(source, R.id.legal_dp_link, "field 'dataProtectionLink'", TextView.class);
            target.termsOfUseLink = finder.findRequiredViewAsType(source, R.id.terms_of_use_link, "field 'termsOfUseLink'", TextView.class);
            target.freeAndOpenSourceLink = finder.findRequiredViewAsType(source, R.id.free_and_open_source_link, "field 'freeAndOpenSourceLink'", TextView.class);
            target.thirdPartyContentLink = finder.findRequiredViewAsType(source, R.id.third_party_content_link, "field 'thirdPartyContentLink'", TextView.class);
            target.legalNoticesLink = finder.findRequiredViewAsType(source, R.id.legal_notices_link, "field 'legalNoticesLink'", TextView.class);
            // The typed lookup also throws when the view found under this id is not a WebView.
            target.legalWebView = finder.findRequiredViewAsType(source, R.id.legal_webView, "field 'legalWebView'", WebView.class);
            target.configurableLoggingTextView = finder.findRequiredViewAsType(source, R.id.app_logging_configuration, "field 'configurableLoggingTextView'", TextView.class);
            target.configurableWebviewTextView = finder.findRequiredViewAsType(source, R.id.app_webview_link, "field 'configurableWebviewTextView'", TextView.class);
            // back_button is looked up once and reused for both the typed field and the listener;
            // the description names both uses so a failure reports each.
            view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
            target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
            backButtonView = view;
            // The debouncing listener collapses rapid repeated taps into one call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // The anonymous listener captures the constructor's target parameter, not the
                    // field, so nulling this.target alone would not release the activity; only
                    // clearing the listener does.
                    target.onBackButtonClick(clickedView);
                }
            });
            // The share button has no field on the activity. Only its view is kept, for unbinding.
            view = finder.findRequiredView(source, R.id.toolbar_share, "method 'shareButtonClicked'");
            shareButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Unlike the back handler, shareButtonClicked is called without the clicked
                    // view.
                    target.shareButtonClicked();
                }
            });
        }

        /**
         * A second unbind throws. Clearing listeners and fields drops every reference from the
         * views back to the activity.
         */
        @Override
        public void unbind() {
            // A local copy lets the fields be cleared through one reference while this.target is
            // nulled only at the end.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.toolbarTitle = null;
            target.appSupportLink = null;
            target.appDescriptionLink = null;
            target.dataProtectionLink = null;
            target.termsOfUseLink = null;
            target.freeAndOpenSourceLink = null;
            target.thirdPartyContentLink = null;
            target.legalNoticesLink = null;
            target.legalWebView = null;
            target.configurableLoggingTextView = null;
            target.configurableWebviewTextView = null;
            // backButton is cleared with the other fields before the listeners, and the order
            // among these assignments does not matter.
            target.backButton = null;

            // backButtonView and shareButtonView are non-null here, because a constructor that
            // returned normally set both.
            backButtonView.setOnClickListener(null);
            backButtonView = null;
            shareButtonView.setOnClickListener(null);
            shareButtonView = null;

            // Nulling the target last is what marks the bindings as cleared.
            this.target = null;
        }
    }
}
