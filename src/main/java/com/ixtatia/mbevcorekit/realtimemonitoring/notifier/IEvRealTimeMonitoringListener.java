/*
 * Callback that receives every successful charging status response, before the presenter looks at
 * the session state inside it.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.notifier;

import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;

public interface IEvRealTimeMonitoringListener {

	void onRealTimeMonitoringStatusUpdated(ChargingStatus chargingDetail);
}
