/*
 * Fans every POI service callback out to a fixed group of listeners, so one source can notify
 * several of them at once.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.location.marker.BaseMarker;

import java.util.ArrayList;
import java.util.List;

public class IPoiLeftRightServiceListenerWrapper implements IPoiServiceListener {

    @NonNull
    private final List<IPoiServiceListener> listeners = new ArrayList<>();

    /**
     * The listeners are copied into the internal list, so later changes to the caller's list have
     * no effect. An empty list turns every callback into a no-op.
     */
    public IPoiLeftRightServiceListenerWrapper(@NonNull List<IPoiServiceListener> listeners) {
        this.listeners.addAll(listeners);
    }

    @Override
    public void onPoiTypeSelected(BaseMarker.Type type) {
        // Listeners are called in list order, and a duplicate entry is called once per occurrence.
        for (IPoiServiceListener i : listeners) {
            i.onPoiTypeSelected(type);
        }
    }

    @Override
    public void onPoiTypeEnabled(BaseMarker.Type type, boolean invokeLoading) {
        for (IPoiServiceListener i : listeners) {
            i.onPoiTypeEnabled(type, invokeLoading);
        }
    }

    @Override
    public void onPoiTypeDisabled(BaseMarker.Type type, boolean invokeLoading) {
        for (IPoiServiceListener i : listeners) {
            i.onPoiTypeDisabled(type, invokeLoading);
        }
    }
}
