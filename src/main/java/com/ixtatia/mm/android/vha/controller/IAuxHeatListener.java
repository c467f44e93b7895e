/*
 * Callbacks a view implements to follow auxiliary heating: activation changes, vehicle data,
 * progress, confirmation, and messages passed as int resource ids.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

public interface IAuxHeatListener {

    void onAuxHeatDeactivated();

    void onAuxHeatActivated();

    void onVehicleDataUpdated(DynamicVehicleData vehicleData);

    void showFailureMessage(int messageResId);

    void finishWithMessage(int messageResId);

    void hideProgress();

    void showSelectedTime(String formattedTime);

    void showConfirmation();

    void onAuxHeatUnavailable();

    void onAuxHeatLoading();
}
