/*
 * A pair of callbacks marking when a Rom starts and when it finishes.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

public interface IRomListener {

    void onRomStarted();

    void onRomFinished();
}
