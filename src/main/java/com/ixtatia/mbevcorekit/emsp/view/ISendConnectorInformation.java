/*
 * Receiver for start-charge data and status feedback. EmspStartChargePresenter.sendData passes
 * EmspStartCharge to onResultRecieved, and the other methods carry errors, spinner state, success
 * text and stop events.
 */
package com.ixtatia.mbevcorekit.emsp.view;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;

import retrofit.RetrofitError;

public interface ISendConnectorInformation {
    void onResultRecieved(EmspStartCharge data);
    void handleError(RetrofitError error, boolean isStartCharge);
    void showErrorMessage(String errorMessage);
    void showLoadingSpinnerView();
    void hideLoadingSpinnerView();
    void showSuccessMessage(String successMessage);
    void onStopCharging();
}
