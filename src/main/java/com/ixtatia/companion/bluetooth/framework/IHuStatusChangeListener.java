package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * @desc Callbacks of Head Unit's connection status.
 */
public interface IHuStatusChangeListener {
    /**
     * @desc Fires when a Head Unit has been connected.
     * @param vehicleContext The Head Unit's vehicle related information.
     * @param gpsStatus The vehicle GPS status.
     * @param isVehicleStolen Whether the vehicle was reported as stolen.
     */
    void onHuConnected(VehicleModel vehicleContext, boolean gpsStatus,
                              boolean isVehicleStolen);

    /**
     * @desc Fires when a Head Unit has been disconnected.
     */
    void onHuDisconnected();

    /**
     * @desc Fires when the Head Unit's data changes.
     * @param jsonString of the Head Unit's signals (Vehicle Context) updates
     */
    void onHuDataChanged(String jsonString);
}
