package com.ixtatia.mbevcorekit.emsp.view.fragments;

/**
 * Implemented by ChargingPointListFragment, which passes itself to ChargingPointAdapter. True
 * enables Done and clears the typed id.
 */
public interface IAdapterCommListener {

    /**
     * On connector toggle state changed.
     *
     * @param isChecked whether a connector is selected
     */
    public void onConnectorToggleStateChanged(boolean isChecked);
}
