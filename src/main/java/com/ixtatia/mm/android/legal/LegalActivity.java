/*
 * Shows the legal screen: a web view with the legal provider HTML, links that open individual
 * legal pages, and an app support link opened in an SSO web view. Every resume inflates the
 * layout, binds the views, wires the link listeners, renders the provider HTML with its style
 * inlined, and hands the web view and two configuration text views to the injected legal
 * configuration. The support URL comes from a configuration fetched for the stored vehicle VIN, or
 * from fallback URLs when there is no VIN or the fetch fails. The fetch is tracked with
 * addSubscription and cleared in onPause.
 */
package com.ixtatia.mm.android.legal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalActivity extends LegalBaseActivity {
    @Inject
    LegalConfiguration legalConfiguration;

    @BindView(R.id.legal_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.app_support_link)
    TextView appSupportLink;
    @BindView(R.id.app_description_link)
    TextView appDescriptionLink;
    @BindView(R.id.legal_dp_link)
    TextView dataProtectionLink;
    @BindView(R.id.terms_of_use_link)
    TextView termsOfUseLink;
    @BindView(R.id.free_and_open_source_link)
    TextView freeAndOpenSourceLink;
    @BindView(R.id.third_party_content_link)
    TextView thirdPartyContentLink;
    @BindView(R.id.legal_notices_link)
    TextView legalNoticesLink;
    @BindView(R.id.legal_webView)
    WebView legalWebView;
    @BindView(R.id.app_logging_configuration)
    TextView configurableLoggingTextView;
    @BindView(R.id.app_webview_link)
    TextView configurableWebviewTextView;
    @BindView(R.id.back_button)
    ImageView backButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, LegalActivity.class);
    }

    public static void start(BaseOscarActivity context) {
        Intent intent = createIntent(context);
        context.startActivity(intent);
    }

    /**
     * If the fetched configuration has no support URL, the whole Urls object is swapped for the
     * fallback values, so a non-null support URL is always passed on.
     */
    private void loadAppSupportUrl(Configuration config) {
        Urls urls = config.getUrls();
        if (urls.getAppSupportUrl() == null) {
            urls = Urls.urlsFromFallbackValues();
        }

        bindAppSupportLink(urls.getAppSupportUrl());
    }

    /**
     * Any error from the configuration fetch binds the fallback support URL, so the link still
     * opens a page; the throwable is not logged.
     */
    private void onConfigurationError(Throwable throwable) {
        bindAppSupportLink(Urls.urlsFromFallbackValues().getAppSupportUrl());
    }

    private void bindAppSupportLink(String appSupportUrl) {
        // Opens the app support page, adding the language parameter when the URL has none
        appSupportLink.setOnClickListener(v -> {
            Uri appSupportUri;
            if (!appSupportUrl.toLowerCase().contains("lang")) {
                String languageCode = languageHelper.getPreferredLanguageTag();
                appSupportUri = Uri.parse(appSupportUrl).buildUpon().appendQueryParameter("lang", languageCode).build();
            } else {
                appSupportUri = Uri.parse(appSupportUrl).buildUpon().build();
            }

            // The same event name goes into the web view settings and into the analytics call
            // below.
            final SSOWebViewConfiguration settings = new SSOWebViewConfiguration(appSupportUri.toString(), R.string.Legal_AppSupport, 0, "[MMA Linkout] Linkout clicked");
            SSOWebViewActivity.launchForResult(LegalActivity.this, settings);
            omnitureAnalytics.trackEvent("[MMA Linkout] Linkout clicked", appSupportUri.toString());
        });
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Legal";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the leaf screen for the page mapped to the tapped link.
     */
    private void openLegalPage(final Map.Entry<TextView, LegalPage> legalPageEntry, final View view) {
        LegalLeafActivity.start(this, legalPageEntry.getValue(), false);
    }

    @Override
    protected void onResume() {
        // The base onResume sets locale, which loadLegalProviderPage needs, so super must run
        // first.
        super.onResume();

        // The layout is inflated and bound on every resume, not in onCreate, so the view fields
        // and all listeners exist only after this point and are rebuilt each time.
        setContentView(R.layout.legal_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        // Listeners must be set after ButterKnife.bind, because the views from the previous resume
        // are replaced.
        bindLinkClickListeners();

        loadLegalProviderPage();
        legalConfiguration.configure(legalWebView, configurableWebviewTextView, configurableLoggingTextView, this);

        final String currentVehicleVin = appPreferences.getCurrentVehicleVin();
        // With no stored VIN there is no configuration to fetch, so the fallback support URL is
        // bound at once.
        if (Strings.isNullOrEmpty(currentVehicleVin)) {
            bindAppSupportLink(Urls.urlsFromFallbackValues().getAppSupportUrl());
        } else {
            // The fetch runs on an IO thread and delivers on the main thread. first() takes only
            // the first emission, so the link is bound once per resume. Until a result or an error
            // arrives, the new support link view has no click listener.
            addSubscription(retrofitClientFactory.getConfigurationRepository()
                .fetchConfiguration(currentVehicleVin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(this::loadAppSupportUrl, this::onConfigurationError));
        }
    }

    /**
     * Makes each legal page link open its page.
     */
    private void bindLinkClickListeners() {
        final Map<TextView, LegalPage> legalPageLinks = new HashMap<>();
        legalPageLinks.put(appDescriptionLink, LegalPage.APP_DESCRIPTION);
        legalPageLinks.put(termsOfUseLink, LegalPage.TERMS_OF_USE);
        legalPageLinks.put(dataProtectionLink, LegalPage.DATA_PROTECTION);
        legalPageLinks.put(freeAndOpenSourceLink, LegalPage.FREE_AND_OPEN_SOURCE);
        legalPageLinks.put(thirdPartyContentLink, LegalPage.THIRD_PARTY_CONTENT);
        legalPageLinks.put(legalNoticesLink, LegalPage.LEGAL_NOTICES);

        for (final Map.Entry<TextView, LegalPage> legalPageEntry : legalPageLinks.entrySet()) {
            // The loop variable is final in each pass, so each lambda keeps its own entry and
            // opens its own page.
            legalPageEntry.getKey().setOnClickListener(view -> openLegalPage(legalPageEntry, view));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated into the passed menu; the toolbar menu is emptied and only the title
        // is set.
        toolbar.getMenu().clear();
        toolbarTitle.setText(AppResources.getString(R.string.Legal_Legal));
        return true;
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * If reading or rewriting the HTML throws, the error is logged with the country-specific file
     * name and the web view is left empty.
     */
    private void loadLegalProviderPage() {
        try {
            final String legalHtml = buildLegalHtml();
            // Loading is posted to the web view's queue rather than run directly.
            legalWebView.post(() -> displayLegalHtml(legalHtml));
        } catch (Exception e) {
            Logger.error("Exception when trying to open file legal_provider_" + locale.getCountry() + ".html", e);
        }
    }

    private void displayLegalHtml(String legalHtml) {
        // The asset base URL lets relative references in the HTML resolve against the app's
        // assets.
        legalWebView.loadDataWithBaseURL("file:///android_asset/", legalHtml, "text/html; charset=UTF-8", null, null);
        legalWebView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * "<link[^>]*>" replaces the link tag alone, wherever it stands on its line. The style text is
     * a replacement string, so any "$" or "\" in it is treated specially.
     */
    private String buildLegalHtml() {
        return resourceHelper.getLegalPageHtml(LegalPage.LEGAL_PROVIDER, locale)
                .replaceAll("<link[^>]*>", resourceHelper.readRawResource(R.raw.legal_provider_style, languageHelper.normalizeLocale(locale)));
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        super.onBackPressed();
    }

    @OnClick(R.id.toolbar_share)
    public void shareButtonClicked() {
        shareLegalPdf();
    }

    @Override
    public void onPause() {
        // Clearing before super stops a late configuration result from binding the link after the
        // screen is paused.
        clearSubscriptions();

        super.onPause();
    }
}
