/*
 * Clustering entry that wraps a typed map item with its Amap position, marker type, title and
 * selection flag. It asks its own ClusterIconHelper for icon resource ids that depend on selection
 * and, for parking and EV core charging, on the wrapped item's data.
 */
package com.ixtatia.mm.android.location.util;

import com.amap.api.maps.model.LatLng;
import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.marker.BaseItem;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.parking.ParkingMarker;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;

public class RegionItem<T extends BaseItem> implements ClusterItem
{
    /**
     * Stays BASE until setType is called, and MapModelParser.toMarker returns null for that type.
     */
    protected BaseMarker.Type type = BaseMarker.Type.BASE;
    protected T               item;
    protected String          title;
    protected boolean         selected;
    protected LatLng          position;
    protected ClusterIconHelper iconHelper;

    public RegionItem(LatLng latLng)
    {
        position = latLng;
        iconHelper = new ClusterIconHelper();
    }

    @Override
    public LatLng getPosition()
    {
        return position;
    }

    public void setItem(T item)
    {
        this.item = item;
    }

    public void setType(BaseMarker.Type type)
    {
        this.type = type;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public int getClusterIconId()
    {
        return iconHelper.getClusterIconId(isSelected());
    }

    public int getMarkerStatusIconId()
    {
        // Only valid when the wrapped item is an EvCoreChargingItem; any other item throws
        // ClassCastException, and a null item throws NullPointerException on the next line.
        EvCoreChargingItem item = (EvCoreChargingItem) this.item;
        return iconHelper.getMarkerStatusIconId(isSelected(), PoiUtils.getMarkerStatusFromStationItem(item.getStationsItem()));
    }

    public int getDefaultIconId()
    {
        return iconHelper.getDefaultIconId(isSelected());
    }

    public int getCountIconId()
    {
        return iconHelper.getCountIconId(isSelected());
    }

    public int getParkingIconId()
    {
        // A temporary ParkingMarker is built just to read the availability, auto-enabled and roof
        // flags, so the item must be a ParkingOffstreetItem.
        ParkingMarker marker = new ParkingMarker((ParkingOffstreetItem) item);
        return iconHelper.getParkingIconId(marker.isAvailable(), isSelected(), marker.isAutoEnabled(), marker.isRoofParking());
    }

    public boolean isSelected()
    {
        return selected;
    }

    public BaseMarker.Type getType()
    {
        return type;
    }

    public T getItem()
    {
        return item;
    }
}
