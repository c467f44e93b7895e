/*
 * Callbacks for the ordered-vehicle flow: completion, loaded info text, or an error given as a
 * code plus a description.
 */
package com.ixtatia.mm.android.productiontracker.presenter;

import com.ixtatia.mm.android.productiontracker.OMSErrorResponse;

/**
 * Listener for {@link AddOrderedVehiclePresenter} events.
 */
public interface IAddOrderedVehicleListener {
    void onComplete();

    void onInfoTextLoaded(String text);

    void onError(OMSErrorResponse.Code errorCode,
                 String description);
}
