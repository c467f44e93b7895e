/*
 * Presenter for the tire tile that never reports its attribute as unavailable, leaving
 * availability to TirePressureStatus.getStatus.
 */
package com.ixtatia.mm.android.status.statusitems;

public class TirePressureStatusItemPresenter extends StatusItemPresenter {

    public TirePressureStatusItemPresenter(TirePressureStatus statusItem) {
        super(statusItem);
    }

    @Override
    protected boolean isAttributeUnavailable() {
        return false;
    }
}
