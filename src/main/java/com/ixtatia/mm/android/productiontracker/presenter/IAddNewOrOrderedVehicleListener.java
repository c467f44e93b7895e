package com.ixtatia.mm.android.productiontracker.presenter;

/**
 * Listener for {@link AddNewOrOrderedVehiclePresenter} events.
 */
public interface IAddNewOrOrderedVehicleListener {
    /**
     * Receives the raw Throwable, without the error code mapping used by
     * IAddOrderedVehicleListener.
     */
    void onError(Throwable error);

    void onLinkoutUrlLoaded(String linkoutUrl);

    /**
     * Feature status loaded
     *
     * @param addOrderedVehicleButtonVisible - true if the production tracker feature is activated
     * @param scanToAddVehicleButtonVisible - true if the QR code feature is activated
     */
    void onFeatureStatusLoaded(boolean addOrderedVehicleButtonVisible, boolean scanToAddVehicleButtonVisible);
}
