/*
 * A map marker for one EvCoreChargingItem. It exposes the location id as its title, the item's
 * coordinates as its position, and a status-dependent icon built by the inherited icon helper. The
 * icon also depends on selection state and on how many stations the item lists.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class EvCoreChargingMarker extends BaseMarker<EvCoreChargingItem> {
    /**
     * Passed to every icon request, so the icon reflects this status for the marker's lifetime.
     */
    private PoiUtils.Status status;
    /**
     * Created lazily on the first getIcon call if nothing has set it beforehand.
     */
    protected BitmapDescriptorFactoryWrapper bitmapDescriptorFactory;

    public EvCoreChargingMarker(EvCoreChargingItem item, PoiUtils.Status status) {
        super(item);
        // Tags the marker kind for code that handles markers through the BaseMarker type.
        this.type = Type.EVCORECHARGING;
        this.status = status;
    }

    @Override
    public String getTitle() {
        return item == null ? null : item.getId();
    }

    @Override
    public BitmapDescriptor getIcon() {
        if (this.bitmapDescriptorFactory == null) {
            this.bitmapDescriptorFactory = new BitmapDescriptorFactoryWrapper();
        }
        // Unlike getTitle and getPosition, this method needs a non-null item.
        List<StationsItem> stationsItems = item.getStationsItems();
        if (stationsItems == null || stationsItems.isEmpty()){
            return bitmapDescriptorFactory.fromBitmap(iconHelper.createEvCoreChargingIcon(this.isSelected(), status));
        } else {
            // Only two or more stations select the counted icon. For example, 3 stations pass 3 to
            // the helper, while 1 station draws the same icon as a null or empty list.
            int evseSize = stationsItems.size();
            return evseSize > 1 ? bitmapDescriptorFactory.fromBitmap(this.iconHelper.createEvCoreChargingIcon(this.isSelected(),
                    status, evseSize)) :
                    bitmapDescriptorFactory.fromBitmap(this.iconHelper.createEvCoreChargingIcon(this.isSelected(), status));
        }
    }

    @Override
    public LatLng getPosition() {
        // A null item, latitude or longitude falls back to 0,0.
        return item != null && item.getLatitude() != null && item.getLongitude() != null
                ? new LatLng(item.getLatitude(), item.getLongitude()) : new LatLng(0, 0);
    }

}
