/*
 * Reuses the login web client unchanged, except that failures are tracked under the re-login
 * message.
 */
package com.ixtatia.mm.android.authentication.view;

import android.webkit.WebView;

public class ReLoginWebViewClient extends LoginWebViewClient {

    public ReLoginWebViewClient(WebView webView, ILoginWebViewListener listener, String url) {
        super(webView, listener, url);
    }

    @Override
    protected String getFailureMessage() {
        return "Re-Login unsuccessful";
    }

}
