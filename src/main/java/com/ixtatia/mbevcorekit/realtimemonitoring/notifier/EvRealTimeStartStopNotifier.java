/*
 * Callback contract through which a real-time monitoring view reports its stop button being
 * pressed.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.notifier;

public interface EvRealTimeStartStopNotifier {

	void onRealTimeStopButtonClicked();
}
