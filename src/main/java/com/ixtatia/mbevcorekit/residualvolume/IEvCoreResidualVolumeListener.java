package com.ixtatia.mbevcorekit.residualvolume;

/**
 * Listener used to hide/show the residual volume for different region
 */
public interface IEvCoreResidualVolumeListener {

    /**
     * hide the view
     */
    void hideResidualVolume();

    /**
     * Updated the view with the data passed
     * @param text data to show on the view
     */
    void onResidualVolumeUpdated(String text);

    /**
     * shows the residual volume view
     */
    void showResidualVolume();
}
