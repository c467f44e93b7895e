/*
 * Sends a route to a vehicle. sendToCar builds the body with SendToCarRequestCreator and posts it,
 * with the fixed subscription key, through the notification-center client from
 * EvRangeAssistRetrofitFactory. The result is then handed to the caller's listener.
 */
package com.ixtatia.mbrangeassistkit.sendtocar;

import android.content.Context;

import com.ixtatia.mbrangeassistkit.repository.EvRangeAssistRetrofitFactory;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.SendToCarRequest;
import com.ixtatia.mbrangeassistkit.sendtocar.model.response.SendToCarResponse;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendToCarRouteCreator implements ISendToCarRouteCreator {

    /**
     * Passed unchanged with every request as the subscription key.
     */
    private static final String SUBSCRIPTION_KEY = "YOUR_SUBSCRIPTION_KEY";

    /**
     * Enumeration to report the current status if sendToCar was successful or not.
     */
    public enum SendToCarAcknowledgement
    {
        NACK,
        ACK
    }

    /**
     * Sends the route to the car via the notification center; the listener is
     * notified on success as well as on failure.
     */
    @Override
    public void sendToCar(final Context context, final String finOrVin, final String gpxdRouteXml,
                                     final IEvRangeAssistSendToCar sendToCarResponseListener) {

        SendToCarRequest sendToCarBody = new SendToCarRequestCreator().getSendToCarBody(context, finOrVin,
            gpxdRouteXml);

        // subscribeOn(Schedulers.io()) runs the request off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the main
        // thread, so the listener may update UI.
        new EvRangeAssistRetrofitFactory().getNotificationCenter()
            .sendToCarViaNotificationCenter(sendToCarBody, SUBSCRIPTION_KEY)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(new Observer<SendToCarResponse>() {
                // Nothing happens on completion; the listener is driven only by onNext and
                // onError.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A null listener is allowed: the request is still sent and the outcome is
                    // simply dropped.
                    if (sendToCarResponseListener != null) {
                        sendToCarResponseListener.sendToCarRequested();
                    }
                }

                @Override
                public void onNext(SendToCarResponse sendToCarResponse) {
                    if (sendToCarResponseListener != null) {
                        sendToCarResponseListener.sendToCarRequested();
                    }
                }
            });
    }

}
