/*
 * Callback that receives each charging status once the presenter has refreshed its displayed
 * session values.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.notifier;

import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;

public interface EvRealTimeViewNotifier {

	void onRealTimeValuesUpdated(ChargingStatus status);
}
