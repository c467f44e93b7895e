/*
 * Hosts a WebView that opens a sign-on link described by a configuration object. The static
 * launchers turn that configuration into an intent: the URL is the intent data, and the extras
 * hold the title resource, control type, analytics tag and flags. The first onResume in which the
 * WebView has no URL and no activity result has arrived sets up the view. It then loads at once if
 * the token is valid or the page needs no authentication; otherwise it waits for an access token
 * and opens login if that fails. Load errors from the client's error stream open a retry dialog,
 * file chooser results reach the page through onActivityResult, and onDestroy resets cookies and
 * tears the view down.
 */
package com.ixtatia.mm.android.sso;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.sso.helper.BlobJavaScriptInterface;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ResourceHelper;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SSOWebViewActivity extends BaseOscarActivity {

    /**
     * Limits controlType ints to these values at compile time only; with source retention nothing
     * is checked at runtime, so any int can still arrive through the intent extra.
     */
    @IntDef({ControlType.NORMAL, ControlType.NO_ZOOM})
    @Retention(RetentionPolicy.SOURCE)
    @interface ControlType {
        int NORMAL = 0;
        int NO_ZOOM = 1;

    }

    /**
     * Extra key for the analytics action; trackLinkout reads it to choose which tracking call to
     * make.
     */
    public static final String ANALYSTIC_TAG = "ANALYSTIC_TAG";
    public static final String ANALYSTIC_METADATA_VALUE = "ANALYSTIC_METADATA_VALUE";
    /**
     * Extra key for a literal title string, read only when the title resource id extra is 0.
     */
    private static final String URL_TITLE = "URL_TITLE";

    @Inject ResourceHelper resourceHelper;
    @Inject LanguageHelper languageHelper;
    @Inject OscarToast oscarToast;
    @Inject UiOscarErrorActionBuilder errorActionBuilder;
    @Inject AlertDialogUtil alertDialogUtil;

    @BindView(R.id.ssowebview) WebView ssoWebView;
    @BindView(R.id.ssowebview_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView urlTextView;

    /**
     * Created in onCreate through createWebViewClient so subclasses can supply their own client;
     * it must exist before onResume calls setupWebView, which attaches it.
     */
    protected SSOWebViewClient webViewClient;
    /**
     * Holds the single subscription to the client's error stream; subscribeToEvents replaces it
     * and onDestroy releases it.
     */
    private Subscription subscription;
    private SSOWebChromeClient chromeClient;
    /**
     * Callback set from outside for a page's file chooser; onActivityResult answers it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Last successful chooser result, sent again when a later result is cancelled.
     */
    private Uri[] selectedUris;

    /**
     * Set from the intent in onResume; when true, leaving the screen starts the drawer screen with
     * a collapsed back stack.
     */
    protected boolean cameFromPushNotification = false;
    private static final String CAME_FROM_PUSH_NOTIFICATION = "CAME_FROM_PUSH_NOTIFICATION";

    private static final String URL_TITLE_RES_ID = "URL_TITLE_RES_ID";
    private static final String CONTROL_TYPE = "CONTROL_TYPE";
    private static final String AUTHENTICATED = "AUTHENTICATED";
    private static final String ALLOW_THIRD_PARTY_COOKIES = "ALLOW_THIRD_PARTY_COOKIES";

    /**
     * Set by onActivityResult so that the onResume which follows a chooser or camera return does
     * not rebuild the view and reload the page.
     */
    private boolean hasActivityResult = false;
    /**
     * Capture target for the camera; returned to the page when a successful result carries no data
     * URI.
     */
    public Uri cameraImageUri = null;


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which the platform needs when starting from a non-activity
     * context, and sets the push flag so dismissal returns to the drawer. The title resource id is
     * 0, so the literal urlTitle extra supplies the title.
     */
    public static Intent createIntent(Context context, String url, String urlTitle,
                                      @ControlType int controlType, String analyticsTag) {
        SSOWebViewConfiguration config =
            new SSOWebViewConfiguration(url, 0, controlType, analyticsTag);
        Intent intent = SSOWebViewActivity.buildIntent(context, config);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CAME_FROM_PUSH_NOTIFICATION, true);
        intent.putExtra(ANALYSTIC_TAG, analyticsTag);
        intent.putExtra(URL_TITLE, urlTitle);
        return intent;
    }

    /**
     * Rebuilds the query keeping each parameter name in its original order and changing only the
     * value for key. Example: a=1&locale=en with key locale and value de gives a=1&locale=de. If
     * key is absent the query is rebuilt unchanged; a name that appears several times keeps only
     * its first value.
     */
    private Uri replaceQueryParameter(Uri uri, String key, String newValue) {
        Set<String> names = uri.getQueryParameterNames();
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : names) {
            String value;
            if (name.equals(key)) {
                value = newValue;
            } else {
                value = uri.getQueryParameter(name);
            }
            builder.appendQueryParameter(name, value);
        }
        return builder.build();
    }

    /**
     * AUTHENTICATED and ALLOW_THIRD_PARTY_COOKIES are written only when they differ from the
     * defaults their readers use (true and false), so absent keys read back the same as the
     * configuration.
     */
    protected static Bundle buildExtras(final SSOWebViewConfiguration configuration) {
        final Bundle bundle = new Bundle();
        bundle.putInt(URL_TITLE_RES_ID, configuration.getUrlTitleResId());
        bundle.putInt(CONTROL_TYPE, configuration.getControlType());
        bundle.putString(ANALYSTIC_TAG, configuration.getAnalyticsTag());

        if (!configuration.isAuthenticated()) {
            bundle.putBoolean(AUTHENTICATED, false);
        }

        if (configuration.isThirdPartyCookiesAllowed()) {
            bundle.putBoolean(ALLOW_THIRD_PARTY_COOKIES, true);
        }

        return bundle;
    }

    /**
     * Uses startActivityForResult only when the configuration carries a request code; without one,
     * no result comes back to the caller.
     */
    public static void launchForResult(final Activity activity,
                                       final SSOWebViewConfiguration configuration) {
        Intent ssoWebViewIntent = buildIntent(activity, configuration);

        if (configuration.getRequestCode() != null) {
            activity.startActivityForResult(ssoWebViewIntent, configuration.getRequestCode());
        } else {
            activity.startActivity(ssoWebViewIntent);
        }
    }

    /**
     * Starts without a request code, so no result reaches the caller even when the context is an
     * activity.
     */
    public static void launchFromContext(Context context, SSOWebViewConfiguration configuration) {
        Intent ssoWebViewIntent = buildIntent(context, configuration);
        context.startActivity(ssoWebViewIntent);
    }

    /**
     * Runs as the dialog's button listener; the chrome client is notified whether or not a dialog
     * instance is passed.
     */
    private void onGrantDialogDismissed(DialogInterface dialog, int i) {
        if (dialog != null) {
            dialog.dismiss();
        }
        chromeClient.onPermissionDialogDismissed();
    }

    /**
     * The exception is ignored: every load error shows the same dialog, whose retry action reloads
     * the current page.
     */
    private void showLoadError(Exception t) {
        new URLLoadingErrorDialog(this, () -> reloadWebView()).show();
    }

    /**
     * Error handler for the token request: any failure opens the login screen, and the throwable
     * itself is not used.
     */
    private void openLogin(Object throwable) {
        LoginActivity.startLogin(this, false);
    }

    /**
     * Called from onResume only on the first visit, before the first load. It enables JavaScript,
     * geolocation and DOM storage, and hides zoom controls only for NO_ZOOM.
     */
    private void setupWebView(String url, String linkoutTitle, int controlType) {
        ssoWebView.setWebViewClient(webViewClient);

        ssoWebView.getSettings().setJavaScriptEnabled(true);
        ssoWebView.getSettings().setGeolocationEnabled(true);
        ssoWebView.getSettings().setDomStorageEnabled(true);
        ssoWebView.getSettings().setBuiltInZoomControls(controlType != ControlType.NO_ZOOM);
        ssoWebView.setBackgroundColor(Color.BLACK);

        chromeClient = new SSOWebChromeClient(this, permissionsHelper);
        ssoWebView.setWebChromeClient(chromeClient);

        // Prepends an app marker to the WebView's default user agent and keeps the default after a
        // dash.
        ssoWebView.getSettings().setUserAgentString(
            String.format("SampleDrive/%s (Android)", 783) +
                " - " + ssoWebView.getSettings().getUserAgentString());
        // Mixed content mode exists from API 21; compatibility mode lets an https page load some
        // http subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            ssoWebView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Falls back to showing the raw URL when no title was supplied.
        setUrlTitle(Strings.isNullOrEmpty(linkoutTitle) ? url : linkoutTitle);

        updateSecureIcon(url);

        subscribeToEvents();

        registerUrlLongClick(url);
    }

    /**
     * Takes only the first token the auth service emits. It is fetched on the io scheduler and
     * delivered on the main thread, because loading touches the WebView. The token value is
     * unused; only its arrival matters.
     */
    private void loadWhenReady(final String url, final boolean loadUrlFromWebview) {
        addSubscription(oAuthService.getAccessToken()
            .first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                result -> continueLoad(url, loadUrlFromWebview, result),
                this::openLogin));
    }

    private void continueLoad(String url, boolean loadUrlFromWebview, Object o) {
        loadPage(url, loadUrlFromWebview);
    }

    /**
     * Does nothing unless the launching intent allowed third-party cookies, so onDestroy resets
     * the setting only for screens that turned it on; the platform call itself needs API 21.
     */
    private void setThirdPartyCookies(boolean isAllow) {
        if (!getIntent().getBooleanExtra(ALLOW_THIRD_PARTY_COOKIES, false)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(ssoWebView, isAllow);
        }
    }

    /**
     * Returns true so the long click counts as handled.
     */
    private boolean showUrlDialog(final String url, final View view) {
        new AlertDialog.Builder(this)
            .setTitle("WebView URL")
            .setMessage(url)
            .create()
            .show();

        return true;
    }

    /**
     * The URL travels as intent data rather than an extra; getStartUrl and onConfigurationChanged
     * read and rewrite it there.
     */
    private static Intent buildIntent(final Context context,
                                      final SSOWebViewConfiguration configuration) {
        final Intent intent = new Intent(context, SSOWebViewActivity.class);
        Uri uri = Uri.parse(configuration.getUrl());
        intent.setData(uri);
        intent.putExtras(buildExtras(configuration));
        return intent;
    }

    /**
     * Registers the JavaScript interface before loading so the page can reach it from its first
     * script. The interface is registered again under the same name on each token-driven load.
     * isAnalytic decides whether a linkout event is tracked.
     */
    private void loadPage(String url, boolean isAnalytic) {
        BlobJavaScriptInterface bjsi = new BlobJavaScriptInterface(this, permissionsHelper);
        ssoWebView.addJavascriptInterface(bjsi, "MmaSsoWebView");
        // Accept third party cookies if the intent allows them
        setThirdPartyCookies(true);

        // The page is loaded through the client's pinned-URL method, not through loadUrl on the
        // view.
        webViewClient.loadPinnedUrl(this, ssoWebView, url);

        if (isAnalytic) {
            trackLinkout(url);
        }
    }

    /**
     * Judges only the start URL, so the lock icon does not change as the page navigates.
     */
    private void updateSecureIcon(String url) {
        if (URLUtil.isHttpsUrl(url)) {
            urlTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_secure, 0, 0, 0);
            urlTextView.setCompoundDrawablePadding((int) this.getResources().getDimension(R.dimen.margin_s));
        } else {
            urlTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * A resource id of 0 means no resource, so the literal URL_TITLE extra is used, which may be
     * null; a missing resource is logged and leaves the title empty.
     */
    private String getLinkoutTitle() {
        String title = "";
        try {
            int mTitle = getIntent().getIntExtra(URL_TITLE_RES_ID, 0);
            if (mTitle == 0) {
                title = getIntent().getStringExtra(URL_TITLE);
            } else {
                title = AppResources.getString(mTitle);
            }
        } catch (Resources.NotFoundException exception) {
            Logger.error(" ActionLinkoutTitle: String resource ID not Found");
        }
        return title;
    }

    private void setUrlTitle(String title) {
        urlTextView.setText(title);
    }

    /**
     * Same lookup as getLinkoutTitle, but resource titles are resolved in English for analytics;
     * the system locale is captured first and set back after the lookup.
     */
    private String getLocalizedTitle() {
        String localizedTitle = "";
        int mUrlTitleResId;
        Locale currentLocale = resourceHelper.getSystemLocale();
        try {
            mUrlTitleResId = getIntent().getIntExtra(URL_TITLE_RES_ID, 0);
            if (mUrlTitleResId == 0) {
                localizedTitle = getIntent().getStringExtra(URL_TITLE);
            } else {
                // Resolve the title in English for analytics
                localizedTitle = resourceHelper.getStringResource(mUrlTitleResId, Locale.ENGLISH);
            }
            // Switch back to current locale
            resourceHelper.setLocale(currentLocale);
        } catch (Resources.NotFoundException exception) {
            Logger.error("ActionLinkoutTitle: String resource ID not Found");
        }
        return localizedTitle;
    }

    /**
     * Drops any earlier error subscription first, so a second setup does not show duplicate error
     * dialogs.
     */
    private void subscribeToEvents() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = webViewClient.getErrorSubject()
            .subscribe(throwable -> showLoadError(throwable), Logger::error);
    }

    /**
     * The push flag is cleared before the drawer starts, so a second dismissal in the same
     * instance does not start it again. The result is RESULT_CANCELED on every path.
     */
    private void dismissAndFinish() {
        if (cameFromPushNotification) {
            cameFromPushNotification = false;
            DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
        }

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void reloadWebView() {
        ssoWebView.reload();
    }

    /**
     * Override point for subclasses that need another client; called once, from onCreate.
     */
    protected SSOWebViewClient createWebViewClient() {
        return new SSOWebViewClient(this);
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    /**
     * A null url falls back to the WebView's current URL. A missing or empty tag, or the generic
     * linkout tag, is tracked with the English title; the service-activation tag is tracked with
     * the metadata extra; any other tag is passed through as the action.
     */
    protected void trackLinkout(String url) {
        if (url == null) {
            url = ssoWebView.getUrl();
        }

        String action = getIntent().getStringExtra(ANALYSTIC_TAG);
        if (Strings.isNullOrEmpty(action) || action.equals("[MMA Linkout] Linkout clicked")) {
            String localizedTitle = getLocalizedTitle();
            omnitureAnalytics.trackLinkoutWithTitle("[MMA Linkout] Linkout clicked", url, localizedTitle);
        } else if (action
            .equals("[MMA Linkout] Go to Portal Linkout clicked for service activation")) {
            omnitureAnalytics.trackLinkoutWithMetadata("[MMA Linkout] Go to Portal Linkout clicked for service activation",
                url, getIntent().getStringExtra(ANALYSTIC_METADATA_VALUE));
        } else {
            omnitureAnalytics.trackLinkout(action, url);
        }
    }

    /**
     * Returns the intent data string, which onConfigurationChanged may have rewritten with a new
     * locale.
     */
    protected String getStartUrl() {
        return getIntent().getDataString();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Do not track"; // we do not track this activity
    }

    /**
     * Registers the URL dialog only in debug builds; it shows the start URL captured at setup, not
     * the current page.
     */
    protected void registerUrlLongClick(final String url) {
        if (BuildConfiguration.isDebug()) {
            urlTextView.setOnLongClickListener((view) -> showUrlDialog(url, view));
        }
    }

    /**
     * Reported under the generic network error type, with the camera activation text as the log
     * message.
     */
    public void reportCameraPermissionDenied() {
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
            .withLogMessage(AppResources.getString(R.string.QR_Code_Activate_Cam_Text))
            .build()
            .handle(new Throwable("User declined camera permissions"));
    }

    @OnClick(R.id.toolbar_cancel)
    public void cancelButtonClicked() {
        dismissAndFinish();
    }

    public void showGrantPermissionDialog() {
        alertDialogUtil.showSimpleDialog(this, getString(R.string.Grant_Permission_Title),
            getString(R.string.Grant_Permission_Description), getString(R.string.Okay),
            (DialogInterface dialog, int i) -> onGrantDialogDismissed(dialog, i));
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Marks that a result arrived so onResume skips setup. On RESULT_OK the page gets the data
     * URI, or cameraImageUri when the result has no data, as for a camera capture. For any other
     * code it gets the previous selectedUris, which stays null until a selection succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        hasActivityResult = true;
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            String dataString = "";
            if (data == null || data.getDataString() == null) {
                dataString = null;
            } else {
                dataString = data.getDataString();
            }
            if (dataString == null) {
                result = new Uri[] {cameraImageUri};
            } else {
                result = new Uri[] {Uri.parse(dataString)};
            }
        }

        if (result != null) {
            filePathCallback.onReceiveValue(result);
            selectedUris = result;
        } else {
            filePathCallback.onReceiveValue(selectedUris);
        }
    }

    @Override
    public void onBackPressed() {
        dismissAndFinish();
        super.onBackPressed();
    }

    /**
     * When the start URL has a locale parameter, rewrites it to the new configuration's locale key
     * so later loads through getStartUrl use it; the page on screen is not reloaded here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getIntent().getDataString() != null &&
            getIntent().getDataString().contains("locale=")) {
            Uri intentDataUri = Uri.parse(getIntent().getDataString());
            getIntent().setData(replaceQueryParameter(intentDataUri, "locale",
                LanguageHelper.getLocaleKey(newConfig.locale)));
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssowebview_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // onCreate only binds views and creates the client; setup and loading wait for onResume.
        webViewClient = createWebViewClient();
    }

    /**
     * Called just before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Runs before the view is destroyed, since the cookie call needs the live WebView.
        setThirdPartyCookies(false);

        // Detaches the view from its parent first, then blanks the page, clears history and the
        // cache including disk files, pauses and destroys it. The field is nulled so no later
        // callback can reuse the dead view.
        if (ssoWebView != null) {
            ViewParent parent = ssoWebView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(ssoWebView);
            }

            ssoWebView.loadUrl("about:blank");
            ssoWebView.clearHistory();
            ssoWebView.clearCache(true);
            ssoWebView.onPause();
            ssoWebView.removeAllViews();
            ssoWebView.destroyDrawingCache();
            ssoWebView.destroy();

            ssoWebView = null;
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }
        selectedUris = null;

        super.onDestroy();
    }

    /**
     * Any menu item, including home, dismisses the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        dismissAndFinish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called on resume of this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent() == null) {
            return;
        }

        // Read only when present, so an intent without the extra leaves the field as it was.
        if (getIntent().hasExtra(CAME_FROM_PUSH_NOTIFICATION)) {
            cameFromPushNotification =
                getIntent().getBooleanExtra(CAME_FROM_PUSH_NOTIFICATION, true);
        }

        String mStartUrl = getStartUrl();

        // If a result has arrived or the page is already loaded, the start URL is loaded again
        // only when a page is showing, the token is invalid and the page needs authentication;
        // otherwise the page is left as it is. The first visit falls through to full setup.
        if (hasActivityResult || ssoWebView.getUrl() != null) {
            if (ssoWebView.getUrl() != null && !oAuthService.hasValidToken() &&
                getIntent().getBooleanExtra(AUTHENTICATED, true)) {
                loadWhenReady(mStartUrl, true);
            }
        } else {
            setupWebView(mStartUrl, getLinkoutTitle(),
                getIntent().getIntExtra(CONTROL_TYPE, ControlType.NORMAL));

            // Loads at once when the token is valid or the intent marks the page as
            // unauthenticated; AUTHENTICATED defaults to true.
            if (oAuthService.hasValidToken() || !getIntent().getBooleanExtra(AUTHENTICATED, true)) {
                loadPage(mStartUrl, true);
            } else {
                loadWhenReady(mStartUrl, true);
            }
        }
    }

    @OnClick(R.id.toolbar_reload)
    public void reloadButtonClicked() {
        // With an invalid token on an authenticated page, it waits for a new token and loads the
        // start URL without tracking; otherwise it reloads the current page.
        if (!oAuthService.hasValidToken() && getIntent() != null &&
            getIntent().getBooleanExtra(AUTHENTICATED, true)) {
            loadWhenReady(getStartUrl(), false);
        } else {
            ssoWebView.reload();
        }
    }
}
