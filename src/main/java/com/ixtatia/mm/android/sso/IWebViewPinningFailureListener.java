package com.ixtatia.mm.android.sso;

/**
 * Used to report <em>WebView</em> pinning failures.
 */
public interface IWebViewPinningFailureListener {

    /**
     * Called when a pinning failure occurred.
     * @param url The URL concerned.
     */
    void onPinningFailure(String url);
}
