/*
 * Wraps a BaseItem as a ClusterItem for the cluster library and leaves the title and icon to
 * subclasses. The Type tag lets other classes tell marker kinds apart; for example,
 * BaseDataProvider uses a finer tolerance for EVCORECHARGING.
 */
package com.ixtatia.mm.android.location.marker;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.clustering.ClusterItem;

public abstract class BaseMarker<T extends BaseItem> implements ClusterItem {

    protected T item;
    protected boolean selected;
    protected ClusterIconHelper iconHelper = new ClusterIconHelper();
    /**
     * Defaults to BASE, and subclasses can assign their own kind through this protected field.
     */
    protected Type type = Type.BASE;

    public BaseMarker(T item) {
        this.item = item;
    }

    public abstract String getTitle();
    public abstract BitmapDescriptor getIcon();

    /** The cluster library asks each item for a snippet; markers have none. */
    @Override
    public String getSnippet() {
        return null;
    }

    public static enum Type {
        BASE, PARKING, EVCHARGING, ONSTREET_PARKING, REALTIME_PARKING, CAR2GO, MYTAXI, ROUTEDETAILS, S2C_MOOVEL, CARDETAILS, EVCORECHARGING, RANGE_ON_MAP, RANGE_ON_MAP_INFO
    }

    public T getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public Type getType() {
        return type;
    }
}
