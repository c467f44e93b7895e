/*
 * Shows one legal page as HTML in a web view and routes every link tapped in it. The page comes
 * from the intent's data URI, read in onCreate. Each onResume rebuilds the layout and runs
 * createContentObservable, which resets the html field to the page's bundled template and fills it
 * through buildHtml, using configuration URLs for a logged-in user and fallback URLs otherwise.
 * showHtml then displays the result on the main thread. Links go to onLinkClicked, which swaps the
 * page in place, opens the profile, or opens the SSO web view with a title from linkTitleRes.
 */
package com.ixtatia.mm.android.legal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LegalLeafActivity extends LegalBaseActivity {
    /**
     * Set only for the terms-of-use page by buildHtml. linkTitleRes compares tapped links against
     * it exactly, so it must be the same string that was written into the HTML.
     */
    private String appSupportUrl;

    private LegalPage page;
    /**
     * Working copy of the page's HTML. buildHtml edits it in place, so it must hold the unfilled
     * template before each build.
     */
    private String html;

    @BindView(R.id.legal_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.body)
    WebView webView;

    /**
     * Any error while building turns into a rebuild with the fallback URLs.
     */
    private Observable<String> loadFromConfiguration(Configuration config) {
        return loadHtmlFromUrls(config.getUrls())
                .onErrorResumeNext(this::fallbackOnError);
    }

    private Observable<String> loadHtmlFromUrls(Urls urls) {
        // The HTML is built eagerly, when the observable is created rather than when it is
        // subscribed, and the observable only emits the finished string.
        html = buildHtml(urls);
        return Observable.just(html);
    }

    private Observable<String> fallbackOnError(final Throwable throwable) {
        return loadHtmlFromUrls(Urls.urlsFromFallbackValues());
    }

    public static void start(Activity activity, LegalPage page, boolean removeMenu) {
        // The page URI is the custom scheme followed by the page path, and onCreate reads it back
        // as host plus path. The extra decides which SSO web view configuration onLinkClicked uses
        // for outside links.
        final Intent legalLeaf = new Intent(Intent.ACTION_VIEW, page.getUri());
        legalLeaf.putExtra("AUTHENTICATED", removeMenu);
        activity.startActivity(legalLeaf);
    }

    // App-internal links open another legal page or the profile, all other links open in the SSO web view
    private void onLinkClicked(final String uri) {
        if (uri.startsWith("mercedes-me://")) {
            if (uri.equals("mercedes-me://profile_settings")) {
                // A logged-out user only leaves this screen. The profile opens only for a
                // logged-in user.
                if (!oAuthService.isLoggedIn()) {
                    finish();
                }
                else {
                    ProfileActivity.start(this);
                }
                return;
            } else {
                final Uri parsedUri = Uri.parse(uri);
                // For a custom-scheme link the page file name is the host, for example
                // data_protection.html. An unknown name throws EnumConstantNotPresentException out
                // of this method.
                this.page = LegalPage.fromPath(parsedUri.getHost() + parsedUri.getPath());
                // Reloads the content for the new page in this same activity instead of starting
                // another one, then retitles the toolbar.
                tryClaimRecreate();
                updateTitle();
                omnitureAnalytics.trackEvent("[MMA Linkout] Linkout clicked", uri);
                return;
            }
        }
        final int titleRes = linkTitleRes(uri);
        // The extra defaults to true when it is absent, so only an intent that set it to false
        // gets the configuration with the extra false argument.
        if (!getIntent().getBooleanExtra("AUTHENTICATED", true))
            SSOWebViewActivity.launchForResult(this, new SSOWebViewConfiguration(uri, titleRes, 0, "[MMA Linkout] Linkout clicked", false));
        else
            SSOWebViewActivity.launchForResult(this, new SSOWebViewConfiguration(uri, titleRes, 0, "[MMA Linkout] Linkout clicked"));

    }

    private String buildHtml(Urls urls) {
        // On the FOSS page the localized license text replaces its placeholder. The hint inside it
        // is emptied for the en_CN and zh_CN locales and filled with the localized hint otherwise.
        // Any failure is logged, and the page is then shown with its placeholder still in place.
        if (page.equals(LegalPage.FREE_AND_OPEN_SOURCE)) {
            try {
                final String hint = resourceHelper.getStringResource(R.string.FossLicenseTextHintBelow, locale);
                String fossHint = resourceHelper.readRawResource(R.raw.foss, languageHelper.normalizeLocale(locale));
                if (locale.toString().equalsIgnoreCase("en_CN") || locale.toString().equalsIgnoreCase("zh_CN")) {
                    fossHint = fossHint.replace("$$FOSS_LICENSE_TEXT_HINT$$", "");
                }
                else {
                    fossHint = fossHint.replace("$$FOSS_LICENSE_TEXT_HINT$$", hint);
                }
                html = html.replace("$$FOSS_PLACEHOLDER$$", fossHint);
            } catch (final Exception e) {
                Logger.error("The foss document could not be loaded", e);
            }
        }

        if (page.equals(LegalPage.TERMS_OF_USE)) {
            // A null or empty app support URL from the configuration is replaced by the fallback
            // value, which then gets a language parameter.
            appSupportUrl = appendLanguage(Strings.isNullOrEmpty(urls.getAppSupportUrl()) ? Urls.urlsFromFallbackValues().getAppSupportUrl() : urls.getAppSupportUrl());
            html = html.replace("$$APP_SUPPORT_LINK_PLACEHOLDER$$", appSupportUrl);
        }
        // replace the CSS link declaration with the inline style
        return html.replaceAll("<link.*>", resourceHelper.readRawResource(R.raw.legal_leaf_style, languageHelper.normalizeLocale(locale)));
    }

    private String appendLanguage(final String baseUrl) {
        final android.net.Uri.Builder builder;
        if (!baseUrl.toLowerCase().contains("lang")) {
            final String normalizedTag = languageHelper.getPreferredLanguageTag();
            builder = Uri.parse(baseUrl).buildUpon().appendQueryParameter("lang", normalizedTag);
        }
        else {
            builder = Uri.parse(baseUrl).buildUpon();
        }
        return builder.build().toString();
    }

    private void tryClaimRecreate() {
        // Errors that reach this subscription are only logged, and the web view keeps whatever it
        // showed before.
        final Subscription subscription = createContentObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showHtml, Logger::error)
        ;
        addSubscription(subscription);
    }

    private int linkTitleRes(final String uri) {
        // The checks run in order. The app support link wins on every page, and on the app
        // description page every other link gets the same title. Data protection links match
        // either the localized title or one of the two literal path words. A result of 0 means no
        // title.
        if (uri.equals(appSupportUrl)) {
            return R.string.AssistanceTab_Linkout_Appsupport_Title;
        } else if (page.equals(LegalPage.APP_DESCRIPTION)) {
            return R.string.MMP_Linkout;
        } else if (uri.contains("mmacookie")) {
            return R.string.Cookie_WebView_Title;
        } else if (uri.toLowerCase().contains(getString(R.string.Legal_DataProtection).toLowerCase()) || uri.contains("data-protection") || uri.contains("datenschutz")) {
            return R.string.Legal_DataProtection;
        } else {
            return 0;
        }
    }

    private Observable<String> createContentObservable() {
        // Resetting html from the bundled template first means every reload, including a page
        // switch from onLinkClicked, starts from unfilled placeholders.
        html = resourceHelper.getLegalPageHtml(page, locale);

        if (!oAuthService.isLoggedIn()) {
            return loadHtmlFromUrls(Urls.urlsFromFallbackValues());
        }
        else {
            // The configuration is fetched for the current vehicle's VIN on the IO scheduler. The
            // HTML is then built on the main thread, and a failed fetch also ends with the
            // fallback URLs.
            return retrofitClientFactory.getConfigurationRepository()
                    .getConfiguration(appPreferences.getCurrentVehicleVin())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(this::loadFromConfiguration)
                    .onErrorResumeNext(this::fallbackOnError);
        }
    }

    private void updateTitle() {
        toolbarTitle.setText(AppResources.getString(page.getTitleRes()));
    }

    private void showHtml(final String html) {
        // Loaded with a base URL so the content is not parsed as a URL; the charset is given explicitly.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // Transparent, so the layout's background shows behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Legal: " + page.getPath();
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            final android.net.Uri placeUri = getIntent().getData();
            // Without data no page is set, and the activity stays open.
            if (placeUri == null) {
                Logger.error("Intent data for legal pages must not be null");
                return;
            }
            page = LegalPage.fromPath(placeUri.getHost() + placeUri.getPath());
        } catch (EnumConstantNotPresentException e) {
            Logger.error(e.getMessage(), e);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        updateTitle();
        // No menu items are inflated, so this callback only refreshes the title.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is set and bound again on every resume, so the views and the web view client
        // are new each time and the content reloads from the template.
        setContentView(R.layout.legal_leaf_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        tryClaimRecreate();

        // Both overloads, the request-based one and the older string-based one, hand the link to
        // onLinkClicked. Each returns true, so the web view never navigates by itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
                onLinkClicked(webResourceRequest.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String uri) {
                onLinkClicked(uri);
                return true;
            }
        });
        updateTitle();
    }

    @OnClick(R.id.toolbar_share)
    public void shareButtonClicked() {
        shareLegalPdf();
    }
}
