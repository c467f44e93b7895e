/*
 * Builds the send-to-car request body for one vehicle from an Android Context, a FIN or VIN and a
 * GPXD route XML string.
 */
package com.ixtatia.mbrangeassistkit.sendtocar;

import android.content.Context;

import com.ixtatia.mbrangeassistkit.sendtocar.model.request.SendToCarRequest;

public interface ISendToCarRequestCreator {

    SendToCarRequest getSendToCarBody(Context context, String finOrVin, String gpxdRouteXml);
}
