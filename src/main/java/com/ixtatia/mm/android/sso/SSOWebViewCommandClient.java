/*
 * Adds command handling to the SSO WebView client. Every overridden url is recorded and offered to
 * the attached presenter, which parses and sends vehicle commands. The presenter reports back
 * through the listener methods here, and each of them only logs together with the last recorded
 * url.
 */
package com.ixtatia.mm.android.sso;

import android.webkit.WebView;

import org.pmw.tinylog.Logger;

public class SSOWebViewCommandClient extends SSOWebViewClient implements ISSOWebViewCommandContract.ISSOWebViewCommandListener {

    private ISSOWebViewCommandContract.ISSOWebViewCommandPresenter presenter;
    private String currentUrl = "";

    public SSOWebViewCommandClient(SSOWebViewActivity ssoWebViewActivity) {
        super(ssoWebViewActivity);
    }

    @Override
    public void onUnknownCommand() {
        Logger.error("SPA - Not implemented redirect command. (URL=" + currentUrl + ")");
    }

    public void attachPresenter(ISSOWebViewCommandContract.ISSOWebViewCommandPresenter presenter) {
        // Links both directions: the presenter reports command outcomes to this client once it is
        // set here as the listener.
        this.presenter = presenter;
        presenter.attachListener(this);
    }

    @Override
    public void onCommandFailed(Throwable error) {
        Logger.error("SPA - command failed: " + error.getMessage() + "(URL=" + currentUrl + ")");
    }

    @Override
    public void onCancel() {
        Logger.error("SPA - Vehicle data could not be loaded for command execution. (URL=" + currentUrl + ")");

    }

    @Override
    public void onCommandSucceeded() {
        Logger.debug("SPA - command successful(URL=" + currentUrl + ")");
    }

    public void detachPresenter() {
        presenter = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        currentUrl = url;
        // Requires an attached presenter; detachPresenter leaves this field null.
        if (presenter.shouldOverrideUrl(url)) {
            if (url.contains("spa")) {
                Logger.debug("SPA - Callback {0} received", url);
            } else {
                Logger.debug("Callback {0} received", url);
            }
            presenter.loadUrl(url);
        } else {
            Logger.debug("No callback received for {0}", url);
        }
        // The base class still decides the return value, so a command url is also pinned and
        // handled by the normal rules.
        return super.shouldOverrideUrlLoading(view, url);
    }


}
