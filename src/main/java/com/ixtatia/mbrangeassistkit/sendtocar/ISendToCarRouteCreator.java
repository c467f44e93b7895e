/*
 * Sends a GPXD route XML to the given vehicle and reports back through an IEvRangeAssistSendToCar
 * listener.
 */
package com.ixtatia.mbrangeassistkit.sendtocar;

import android.content.Context;

public interface ISendToCarRouteCreator {

    void sendToCar(Context context, String finOrVin, String gpxdRouteXml,
                   IEvRangeAssistSendToCar sendToCarResponseListener);

}
