package com.ixtatia.mm.android.authentication.view;

/**
 * Callbacks from LoginWebViewClient to the screen hosting the login web view. LoginActivity and
 * ReLoginActivity implement it.
 */
interface ILoginWebViewListener {

    /*
     * Called when SSL pinning succeeded for the first finished page
     */
    void onPinningVerified(String baseUrl);

    /*
     * Called when the user agreement has to be accepted
     */
    void onUserAgreementRequired();

    /*
     * Called with the OAuth redirect callback URL
     */
    void onCallbackUrlReceived(String url);

    /*
     * Called when the login is completed
     */
    void onLoginCompleted(boolean firstLogin);

    /*
     * Called when loading the login page or verifying its certificate failed
     */
    void onLoginError();
}
