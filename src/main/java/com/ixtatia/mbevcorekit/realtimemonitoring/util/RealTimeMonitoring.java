/*
 * Keys for the four real-time readings the monitoring view requests from its presenter.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.util;

public enum RealTimeMonitoring {
    RANGE,
    ENERGY,
    POWER,
    COST
}
