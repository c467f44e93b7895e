/*
 * Base for classes that load map items for the visible area. scheduleRefresh debounces calls, so
 * several calls within 500 ms end in a single fetchData, and only while the provider is active.
 * hasViewportChanged compares a new position and center with the last pair it saw to decide
 * whether a load is worth doing, and clearLastPosition makes the next check report a change.
 */
package com.ixtatia.mm.android.location.marker;

import android.os.Handler;

import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.SubscriptionHelper;
import com.google.android.gms.maps.model.LatLng;

public abstract class BaseDataProvider<T extends BaseItem> extends SubscriptionHelper {

    /**
     * While false, scheduleRefresh does nothing.
     */
    protected boolean active = false;

    /**
     * These are the last values passed to hasViewportChanged, and null makes the next check report
     * dirty.
     */
    protected LatLng lastPosition;
    protected LatLng lastCenter;

    protected NetworkFailureToastHandler networkFailureToastHandler;
    protected IDataProviderListener listener;

    protected Handler handler;
    protected Runnable pendingRefresh;

    public BaseDataProvider(NetworkFailureToastHandler networkFailureToastHandler, IDataProviderListener listener) {
        this.networkFailureToastHandler = networkFailureToastHandler;
        this.listener = listener;
    }

    private void refresh() {
        fetchData();
    }

    public abstract void fetchData();

    public void setActive(boolean active) {
        this.active = active;
    }

    protected boolean hasViewportChanged(BaseMarker.Type type, LatLng position, LatLng center) {
        boolean isDirty = true;
        // The tolerance is in degrees. With 0.005, a latitude move of 0.003 and nothing else is
        // not dirty, while 0.006 is dirty.
        Double tolerance = 0.005;
        if (BaseMarker.Type.EVCORECHARGING.equals(type)) {
            tolerance = 0.00005;
        }

        if (lastPosition != null && lastCenter != null) {
            double latdiff = Math.abs(position.latitude - lastPosition.latitude);
            double lngdif = Math.abs(position.longitude - lastPosition.longitude);
            double centerlatdif = Math.abs(center.latitude - lastCenter.latitude);
            double centerlngdif = Math.abs(center.longitude - lastCenter.longitude);

            isDirty = (latdiff > tolerance || lngdif > tolerance || centerlatdif > tolerance || centerlngdif > tolerance);
        }

        // Both values are stored even when not dirty, so each check compares only against the
        // previous call.
        lastPosition = position;
        lastCenter = center;
        return isDirty;
    }

    public void scheduleRefresh() {
        if (!active) {
            return;
        }
        // The first call creates the Handler, which posts to the looper of the calling thread.
        if (handler != null && pendingRefresh != null) {
            // Drops the earlier pending refresh so only the latest request runs after the delay.
            handler.removeCallbacks(pendingRefresh);
        } else {
            handler = new Handler();
        }

        pendingRefresh = () -> refresh();

        handler.postDelayed(pendingRefresh, 500L);

    }

    public void clearLastPosition() {
        lastPosition = null;
        lastCenter = null;
    }
}
