package com.ixtatia.mbevcorekit.controller;

import com.ixtatia.mbevcorekit.model.EvCoreSendToCarLocationDetail;

/**
 * This interface can be implemented to receive Send to car event information.
 *
 */
public interface IEvCoreSendToCarEventListener {

    /**
     * Called when the send to car button is clicked.
     * @param locationDetail the location to send
     */
    void onSendToCarClick(EvCoreSendToCarLocationDetail locationDetail);

    /**
     * Called if an error occurred during send to car.
     */
    void onSend2CarError(String errorMessage);
}
