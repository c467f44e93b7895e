/*
 * Callbacks for a charging session: progress start, completion result, or error.
 */
package com.ixtatia.mbevcorekit.view;

public interface IEvCoreChargingSessionListener {

    void onProgressStart();

    void onProgressComplete(String s);

    void onCompleteWithError(String errorMessage);
}
