/*
 * Drives the login WebView: it enables JavaScript and an HTML bridge, loads the login URL, checks
 * certificate pinning, and maps redirects and load errors onto ILoginWebViewListener calls.
 * initialLoad ties the steps together. loadLoginPage sets it, the first onPageFinished clears it
 * and runs the pinning check that notifies the listener, and while it stays set
 * shouldOverrideUrlLoading skips failure tracking. loadLoginPage must be called after
 * construction, since the constructor only configures the view.
 */
package com.ixtatia.mm.android.authentication.view;

import com.ixtatia.mm.android.util.BackendHost;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.util.OAuthUrlProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.webview.MmaWebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class LoginWebViewClient extends MmaWebViewClient {

    @Inject
    protected OmnitureAnalytics analytics;
    /**
     * Built once when the class loads. isAllowedHost treats a request host as allowed when it
     * occurs as a substring of any entry, so HTTP errors from other hosts are only logged.
     */
    static final List<String> allowedHosts = new ArrayList<>(Arrays.asList(
            BackendHost.resolve("https://api.vendor.example"),
            BackendHost.resolve("https://login.vendor.example/profile/register?app-id=YOUR_APP_ID")
    ));

    /**
     * Substring whose presence in a finished page's HTML counts the attempt as failed.
     */
    final String errorMarker = "class=\"server-side-error";

    private WebView webView;
    private ILoginWebViewListener listener;
    private String loginUrl;
    private OAuthUrlProvider urlProvider = new OAuthUrlProvider();
    private boolean initialLoad = true;

    public LoginWebViewClient(WebView webView, ILoginWebViewListener listener, String url) {
        super();
        OscarApplication.getInstance().getOscarComponent().inject(this);
        this.listener = listener;
        this.loginUrl = url;
        this.webView = webView;
        this.webView.setWebViewClient(this);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new LoginHtmlInterface(), "HTMLOUT");
        this.webView.setBackgroundColor(AppResources.getColor(R.color.black_80));
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
    }

    private void onPinningError(String baseUrl, Throwable th) {
        Logger.debug("Error while verifying SSL Pinning for: " + baseUrl + "\n" + th);
        listener.onLoginError();
    }

    private void verifyPinning(String baseUrl, boolean onFinished) {
        // Runs asynchronously. A failure reports a login error whichever call made it, while
        // success notifies the listener only when onFinished is true.
        certificatePinner.pinCertificate(baseUrl)
                .subscribe(pinned -> onPinningSuccess(baseUrl, onFinished, pinned), th -> onPinningError(baseUrl, th));
    }

    private void onPinningSuccess(String baseUrl, boolean onFinished, Object pinned) {
        Logger.debug("SSL Pinning successful for: " + baseUrl);
        if (onFinished) {
            listener.onPinningVerified(baseUrl);
        }
    }

    private boolean isAllowedRequest(@NonNull WebResourceRequest request) {
        return isAllowedHost(request.getUrl().getHost());
    }

    private boolean isAllowedHost(@NonNull String requestHost) {
        for (String host : allowedHosts) {
            if (host.contains(requestHost)) {
                return true;
            }
        }
        return false;
    }

    void loadLoginPage() {
        // Resetting initialLoad makes the next finished page run the notifying pinning check; a
        // silent check of loginUrl starts alongside the load.
        initialLoad = true;
        verifyPinning(loginUrl, false);
        Logger.debug("Login WebView is loading:  " + loginUrl);
        webView.loadUrl(loginUrl);
    }

    protected String getFailureMessage() {
        return "Login unsuccessful";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (initialLoad) {
            initialLoad = false;
            verifyPinning(url, true);
        }
        // After every finished page, hands the page's HTML to the bridge so processHTML can look
        // for errorMarker.
        webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('html')[0].innerHTML);");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.error("WebView error: description={}, url={}", description, failingUrl);
        listener.onLoginError();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request == null) {
            return;
        }
        // we are loading resources that are not critical for OAuth but could give an error
        if (!isAllowedRequest(request)) {
            Logger.warn("WebView non required url error: description={}, url={}",
                        errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase(),
                        request.getUrl().toString());
            return;
        }
        // Only HTTP errors from allowed hosts abort the login.
        Logger.error("WebView error: description={}, url={}",
                     errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase(),
                     request.getUrl().toString());
        listener.onLoginError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Checks run in order and the first match wins. The first redirect prefix is intercepted
        // and handed to the listener, and the second loads normally. Callback codes then decide
        // between completing, asking for the user agreement, going back or restarting the login.
        if (url.startsWith("https://gateway.example/endpoint/api/v1/redirect")) {
            listener.onCallbackUrlReceived(url);
            return true;
        } else if (url.startsWith("https://gateway.vendor.example/endpoint/api/v1/redirect")) {
            return false;
        }
        if (urlProvider.isAuthCallback3001(url) || urlProvider.isCiamCallback1003(url)) {
            listener.onLoginCompleted(false);
            return true;
        }

        if (urlProvider.isCiamCallback2000(url)) {
            listener.onUserAgreementRequired();
            return true;
        }

        if (urlProvider.isAuthCallback3(url)) {
            // Goes back in history yet returns false, so the WebView also loads the URL itself.
            webView.goBack();
            return false;
        }

        if (urlProvider.isCiamCallback1002(url) || urlProvider.isAuthCallback1(url)) {
            // Restarting resets initialLoad, so the pinning check and its listener notification
            // repeat for the new page.
            loadLoginPage();
            return true;
        }

        if (url.startsWith(BackendHost.resolve("https://api.vendor.example"))) {
            return false;
        }

        // Any other URL counts as a failed attempt for analytics, but only once the first page has
        // finished.
        if (!initialLoad) {
            analytics.trackSimpleAction(getFailureMessage());
        }
        return false;
    }

    class LoginHtmlInterface {

        @JavascriptInterface
        public void processHTML(String html) {
            if (html.contains(errorMarker)) {
                analytics.trackSimpleAction(getFailureMessage());
            }
        }
    }
}
