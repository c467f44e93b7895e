package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

/**
 * Callbacks for aux heat state, timing values, progress and errors.
 */
public interface IAuxHeatListener {

    void onAuxHeatStarted();

    void onAuxHeatStopped();

    void onVehicleDataUpdated(DynamicVehicleData vehicleData);

    void showRemainingTime(int time);

    void showTimeSelection(int time);

    void hideProgress();

    void showError(String error);

    void showConfirmation();

    void onAuxHeatUnavailable();

    void onAuxHeatLoading();
}
