package com.ixtatia.mbevcorekit.view;

import com.ixtatia.mbevcorekit.model.EvCoreChargingResponse;

/**
 * This interface is responsible for handling listeners for the data changes
 */

public interface IEvCoreDataProviderListener {

    /**
     * Receives charging data. onRequestError carries no error details.
     */
    void onMarkersReceived(EvCoreChargingResponse evCoreChargingResponse);

    void onRequestError();

}
