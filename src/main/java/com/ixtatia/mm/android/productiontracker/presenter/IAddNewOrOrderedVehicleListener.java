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

    void onSuccess(String licensePlate);

    /**
     * State changed
     *
     * @param loading - true if loading
     * @param enabled - true if input fields should be enabled
     */
    void onStateChanged(boolean loading, boolean enabled);
}
