/*
 * A single callback, fired when the info banner is closed.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

public interface IRomInfoBannerListener {
    void onInfoBannerClosed();
}
