/*
 * Maps the "NotificationID" response key. Jackson fills the private field through its annotation,
 * and only toString exposes the value.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class SendToCarResponse {

    @JsonProperty("NotificationID")
    private String notificationID;

    @Override
    public String toString() {
        return "SendToCarResponse{notificationID = '" + notificationID + "'}";
    }
}
