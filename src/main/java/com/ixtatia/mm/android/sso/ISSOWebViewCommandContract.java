package com.ixtatia.mm.android.sso;

/**
 * The contract for the <em>SSO WebView Commands</em> screen.
 */
public interface ISSOWebViewCommandContract {

    /**
     * The presenter of the <em>SSO WebView Commands</em> screen.
     */
    interface ISSOWebViewCommandPresenter {

        /**
         * Attaches a new listener to the {@link ISSOWebViewCommandPresenter}.
         *
         * @param listener A listener.
         */
        void attachListener(ISSOWebViewCommandListener listener);

        /**
         * Loads the given URL.
         *
         * @param url The url.
         */
        void loadUrl(String url);

        /**
         * Evaluates a URL that the <code>WebView</code> is about to load.
         *
         * @param url The URL to be loaded by the <code>WebView</code>.
         * @return Whether or not the <code>WebView</code> should override the given URL.
         */
        boolean shouldOverrideUrl(String url);
    }

    /**
     * The listener of the <em>SSO WebView Commands</em> screen.
     */
    interface ISSOWebViewCommandListener {

        /**
         * Called when the URL holds no command that can be sent.
         */
        void onUnknownCommand();

        /**
         * Called when the specific command failed.
         *
         * @param error A <code>Throwable</code>.
         */
        void onCommandFailed(Throwable error);

        /**
         * Called on cancel.
         */
        void onCancel();

        /**
         * Called when the specific command succeeded.
         */
        void onCommandSucceeded();
    }
}
