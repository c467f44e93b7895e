/*
 * Drives an Android WebView for single-sign-on pages. loadPinnedUrl first pins the start url's
 * certificate, records its scheme and host as the base url, then loads the page with a bearer
 * token header. Every later navigation and resource request goes to the pinning steward, which
 * calls onPinningFailure to report an error and close the activity. shouldOverrideUrlLoading sends
 * same-origin links through the authenticated loader, sends PDFs to an external viewer or an
 * online viewer, and turns phone links into a dial. Load errors, and finished loads with no url,
 * are pushed to errorSubject for observers.
 */
package com.ixtatia.mm.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.util.OAuthUrlProvider;
import com.ixtatia.mm.android.dashboard.util.DialAction;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity;
import com.ixtatia.mm.android.sso.helper.PdfBlobDownloadListener;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.webview.MmaWebViewClient;

import io.mikael.urlbuilder.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.subjects.PublishSubject;

public class SSOWebViewClient extends MmaWebViewClient implements IWebViewPinningFailureListener {

    @Inject
    OAuthService oAuthService;
    @Inject
    OscarToast toast;
    @Inject
    WebViewStackPinningSteward pinningSteward;
    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    private SSOWebViewActivity activity;
    private String baseUrl;
    /**
     * Cleared by phone and "accidentmanagement" links. Once it is false, loadUrlInWebView does
     * nothing, and nothing in this class sets it back to true.
     */
    private boolean navigationEnabled = true;
    /**
     * A PublishSubject does not replay, so only subscribers present when an error is emitted
     * receive it.
     */
    private PublishSubject<Exception> errorSubject = PublishSubject.create();

    public SSOWebViewClient(SSOWebViewActivity ssoWebViewActivity) {
        activity = ssoWebViewActivity;
        // Fills the @Inject fields and the inherited certificate pinner from the application
        // component; they are null until this returns.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Returns an empty map when there is no token data, so the page is then loaded without an
     * Authorization header.
     */
    private Map<String, String> createAuthHeaders() {
        Map<String, String> headers = new HashMap<>();

        if(oAuthService.getTokenData() != null) {
            headers.put("Authorization", "Bearer " + oAuthService.getTokenData().getAccessToken());
        }
        return headers;
    }

    private void onPinningVerified(Activity activity, WebView webView, String url, Object result) {
        Logger.debug("SSL Pinning successful. Calling webview.loadUrlInWebView");
        loadUrlInWebView(activity, webView, url);
    }

    private static void onPinningError(Activity activity, Throwable error) {
        Logger.debug("Error while verifying SSL Pinning: " + error.getMessage());
        // Unlike reportPinningFailure, no error action is built here; the activity just closes.
        activity.finish();
    }

    private void dialNumber(SSOWebViewActivity activity, String url) {
        // String number is of schema "tel:xxxx", so we split off the part after ":" which is
        // the actual phone number
        String phoneNumber = url.split(":")[1];
        DialAction.dial(activity, phoneNumber, toast);
    }

    private void loadUrlInWebView(Activity activity, WebView webView, String url) {
        // Set on every load so downloads go through the PDF blob listener, which loads any url it
        // produces back into this WebView.
        webView.setDownloadListener(new PdfBlobDownloadListener(webView::loadUrl));

        if (navigationEnabled) {
            if (Strings.isNullOrEmpty(url)) {
                Logger.debug("Finish WebView due to null url.");
                activity.finish();
            } else if (url.contains(".pdf") && BuildConfiguration.isExternalPdfViewerEnabled() && oAuthService.isAuthenticated()) {
                webView.getSettings().setBuiltInZoomControls(false);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.activity.startActivity(i);
                this.activity.finish();
            } else {
                webView.loadUrl(url, createAuthHeaders());
                // Schedules a reload one second after the load starts, on the calling thread's
                // looper.
                new Handler().postDelayed(webView::reload, 1000);
            }
        }
    }

    private void reportPinningFailure(String url) {
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
            .withLogMessage(AppResources.getString(R.string.LinkOut_ErrorDescription))
            .build()
            .handle(new Throwable("Failure while pinning in webview. url: " + url));

        activity.finish();
    }

    private boolean isWithinBaseUrl(String url) {
        if (Strings.isNullOrEmpty(baseUrl) || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() != null && uri.getHost() != null
            && baseUrl.equals(uri.getScheme() + "://" + uri.getHost());
    }

    private void updateBaseUrl(String url) {
        UrlBuilder parsedUrl = UrlBuilder.fromString(url);
        baseUrl = parsedUrl.scheme + "://" + parsedUrl.hostName;
    }

    /**
     * Entry point for a fresh load: a null WebView or an empty url closes the activity. The
     * steward's host list is cleared so every host is pinned again, and baseUrl is reset before
     * pinning, so isWithinBaseUrl uses the new host while the check is pending.
     */
    void loadPinnedUrl(Activity activity, WebView webView, String url) {
        if (webView == null || Strings.isNullOrEmpty(url)) {
            activity.finish();
            return;
        }

        pinningSteward.clearCheckedHosts();
        updateBaseUrl(url);

        // The page loads only after the pinner emits a result; an error closes the activity
        // instead.
        certificatePinner.pinCertificate(url)
            .subscribe(result -> onPinningVerified(activity, webView, url, result),
                error -> onPinningError(activity, error));
    }

    @Override
    public void onPinningFailure(String url) {
        reportPinningFailure(url);
    }

    public PublishSubject<Exception> getErrorSubject() {
        return errorSubject;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // A finished load with no url is treated as a loading error.
        if (Strings.isNullOrEmpty(url)) {
            errorSubject.onNext(new UrlLoadingErrorException());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        errorSubject.onNext(new UrlLoadingErrorException());
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Runs for every resource request, not only top-level navigations; the steward checks each
        // new host once and reports failures through onPinningFailure.
        pinningSteward.verifyPinning(request.getUrl(), this);

        return super.shouldInterceptRequest(view, request);
    }

    // The return value indicates whether the url was overridden (true) or not.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        pinningSteward.verifyPinning(Uri.parse(url), this);

        // Checked before every other rule: the task is cleared and the user agreement screen is
        // started with SKIP_COACHING set to false.
        if (new OAuthUrlProvider().isCiamCallback1003(url)) {
            Intent intent = new Intent(activity, UserAgreementActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("SKIP_COACHING", false);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }

        // Same-origin links are loaded here so that they carry the bearer header.
        if (isWithinBaseUrl(url)) {
            webView.loadUrl(url, createAuthHeaders());
            return true;
        }

        // isWithinBaseUrl returns false for null, so a null url reaches this point and gets the
        // default handling.
        if (url == null) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        // Any url containing ".pdf" anywhere, including its query, counts as a PDF.
        if (url.contains(".pdf")) {
            webView.getSettings().setBuiltInZoomControls(false);
            if (BuildConfiguration.isExternalPdfViewerEnabled() && oAuthService.isAuthenticated()) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(i);

                return true;
            }

            // Fallback: the encoded url is passed to an online document viewer inside the WebView.
            webView.loadUrl("https://docs.google.com/gview?url=" + Uri.encode(url));

            return true;
        } else if (url.contains("tel:")) {
            // Intercept phone number links.
            navigationEnabled = false; // Stops further loads through loadUrlInWebView
            dialNumber(activity, url);
            return true;
        } else if (url.contains("accidentmanagement")) {
            navigationEnabled = false;
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }
}
