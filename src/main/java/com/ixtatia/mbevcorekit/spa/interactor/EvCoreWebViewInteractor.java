/*
 * Process-wide singleton that keeps a list of payment web view listeners. notifyWebViewBackClicked
 * calls each one in the order it was registered.
 */
package com.ixtatia.mbevcorekit.spa.interactor;

import com.ixtatia.mbevcorekit.spa.notifiers.IEvWebViewPaymentListener;

import java.util.ArrayList;

public class EvCoreWebViewInteractor {

    private static EvCoreWebViewInteractor evCoreWebViewInteractor;
    /**
     * Created on the first successful add. Null listeners are skipped, but duplicates are kept, so
     * a listener added twice is called twice and each remove drops one copy.
     */
    private ArrayList<IEvWebViewPaymentListener> paymentListenerList;

    private EvCoreWebViewInteractor() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized EvCoreWebViewInteractor getInstance() {
        if(evCoreWebViewInteractor == null){
            evCoreWebViewInteractor = new EvCoreWebViewInteractor();
        }
        return evCoreWebViewInteractor;
    }

    public void addWebViewPaymentNotifier(IEvWebViewPaymentListener iEvWebViewPaymentListener) {

        if(iEvWebViewPaymentListener == null){
            return;
        }
        if(paymentListenerList == null){
            paymentListenerList = new ArrayList<IEvWebViewPaymentListener>();
        }

        paymentListenerList.add(iEvWebViewPaymentListener);
    }

    public void notifyWebViewBackClicked() {
        if(paymentListenerList == null || paymentListenerList.isEmpty()){
            return;
        }
        for(IEvWebViewPaymentListener listener : paymentListenerList){
            listener.onWebViewBackButtonClicked();
        }
    }

    public void removePaymentNotifier(IEvWebViewPaymentListener iEvWebViewPaymentListener) {
        if(paymentListenerList == null || paymentListenerList.isEmpty()){
            return;
        }
        paymentListenerList.remove(iEvWebViewPaymentListener);
    }
}
