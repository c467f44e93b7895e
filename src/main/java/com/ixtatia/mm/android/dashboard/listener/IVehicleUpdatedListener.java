/*
 * Callback receiving a license plate and card headline when a vehicle updates.
 */
package com.ixtatia.mm.android.dashboard.listener;

public interface IVehicleUpdatedListener {
    public void onUpdated(String licensePlate, String cardHeadline);
}
