/*
 * Callback that EvCoreWebViewInteractor calls for each registered listener when the web view's
 * back button is clicked.
 */
package com.ixtatia.mbevcorekit.spa.notifiers;

public interface IEvWebViewPaymentListener {

    void onWebViewBackButtonClicked();

}
