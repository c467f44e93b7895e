/*
 * Fixes two compile-time boolean flags: logging on, post-authentication vehicle-data request off.
 */
package com.ixtatia.companion.bluetooth;

public class Flavor {
    public static final boolean logsEnabled = true;
    public static final boolean requestVehicleDataOnAuthSuccess = false;
}
