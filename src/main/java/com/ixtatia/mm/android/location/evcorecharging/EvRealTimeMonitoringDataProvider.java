/*
 * Polls the current charging session while it runs and forwards each status to a listener.
 * startMonitoring subscribes to observeChargingSession(), and repeatWhen resubscribes ten seconds
 * after each completion. Every status goes to the listener, and stopMonitoring ends the loop once
 * isChargingActive returns false. An error is logged and ends polling, because repeatWhen reacts
 * only to completion.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.IEvRealTimeMonitoringListener;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EvRealTimeMonitoringDataProvider {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private EvEmspChargingSessionProvider sessionProvider;
    private Subscription statusSubscription;
    private IEvRealTimeMonitoringListener listener;

    @Inject
    public EvRealTimeMonitoringDataProvider(EvEmspChargingSessionProvider sessionProvider){
        this.sessionProvider = sessionProvider;
    }

    public void startMonitoring() {
        if (sessionProvider == null) return;
        // Any earlier loop is removed first, so repeated calls do not leave two polls running.
        stopMonitoring();
        statusSubscription = sessionProvider.observeChargingSession()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .repeatWhen(observable -> delayRepeat(observable))
                .subscribe(this::onStatusUpdate, Logger::error);
        subscriptions.add(statusSubscription);
    }

    /**
     * Each completion notification from repeatWhen is held back ten seconds before it triggers the
     * next subscription.
     */
    private static Observable delayRepeat(Observable observable) {
        return observable.delay(10, TimeUnit.SECONDS);
    }

    private boolean isStatusEmpty(ChargingStatus chargingStatus) {
        return chargingStatus == null
                || CollectionUtils.isEmpty(chargingStatus.getActiveSession())
                || chargingStatus.getActiveSession().get(0) == null
                || chargingStatus.getActiveSession().get(0).getStatus() == null;
    }

    private void onStatusUpdate(ChargingStatus status) {
        notifyListener(status);

        // The status reaches the listener before this check, so the final inactive status is still
        // delivered.
        if (!isChargingActive(status)) {
            stopMonitoring();
        }
    }

    public void setListener(IEvRealTimeMonitoringListener eventListener) {
        this.listener = eventListener;
    }

    public boolean isChargingActive(ChargingStatus chargingStatus) {
        if (isStatusEmpty(chargingStatus)) {
            return false;
        }

        // Only the first session is checked, and the match ignores case. "ACTIVE" or "Charging
        // Complete" keep polling; any other text, or a status that isStatusEmpty rejects, stops
        // it.
        boolean isStatusActive = "active".equalsIgnoreCase(chargingStatus.getActiveSession().get(0).getStatus());
        boolean isStatusComplete = "charging complete".equalsIgnoreCase(chargingStatus.getActiveSession().get(0).getStatus());

        return isStatusActive || isStatusComplete;
    }

    /**
     * CompositeSubscription.remove also unsubscribes the removed subscription, which ends the
     * delayed repeat loop.
     */
    public void stopMonitoring() {
        if (subscriptions != null && statusSubscription != null) {
            subscriptions.remove(statusSubscription);
        }
    }

    public void notifyListener(ChargingStatus chargingStatus) {
        if (listener == null) return;
        listener.onRealTimeMonitoringStatusUpdated(chargingStatus);
    }
}
