package com.ixtatia.mm.android.location;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The device's web view, as far as the share screen's link resolution (UrlUtils) and a command
 * page's form need one: Robolectric's own loads nothing. A page load (with or without headers)
 * fetches the address (the back-end stand-in's),
 * follows its redirects as the web view does (the page's WebViewClient is asked first) and then,
 * on the main looper as the web view does, reports the page loaded (onPageFinished with the final
 * address) or a failed connection (onReceivedError).
 */
@Implements(WebView.class)
public class ShadowPageLoadingWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url, java.util.Map<String, String> headers) {
        super.loadUrl(url, headers);
        new Handler(Looper.getMainLooper()).post(() -> load(url));
    }

    private void load(String url) {
        WebViewClient client = getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (status / 100 == 3 && location != null) {
                String next = new URL(new URL(url), location).toString();
                if (!client.shouldOverrideUrlLoading(webView, next)) {
                    loadUrl(next);
                }
                return;
            }
            client.onPageFinished(webView, url);
        } catch (IOException e) {
            client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, e.getMessage(), url);
        }
    }
}
