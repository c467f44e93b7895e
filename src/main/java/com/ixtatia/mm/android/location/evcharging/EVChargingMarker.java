/*
 * Builds the map marker for an EV charging item: the item's id is the title, the icon comes from
 * the inherited icon helper according to whether the marker is selected, and the position comes
 * from the item's latitude and longitude.
 */
package com.ixtatia.mm.android.location.evcharging;

import com.ixtatia.mm.android.location.evcharging.model.EvChargingItem;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class EVChargingMarker extends BaseMarker<EvChargingItem> {

    protected BitmapDescriptorFactoryWrapper bitmapFactory;

    /**
     * The type is fixed to EVCHARGING at construction, after the base class has stored the
     * content.
     */
    public EVChargingMarker(EvChargingItem content) {
        super(content);
        this.type = Type.EVCHARGING;
    }

    @Override
    public String getTitle() {

        // The item's id, not a display name, is used as the marker title, and the title is null
        // when there is no item.
        if (item != null) {
            return item.getId();
        } else {
            return null;
        }
    }

    @Override
    public BitmapDescriptor getIcon() {

        // The descriptor factory is created on the first call and reused afterwards, so a factory
        // set from outside before the first call is kept.
        if (bitmapFactory == null) {
            bitmapFactory = new BitmapDescriptorFactoryWrapper();
        }

        // A selected and an unselected marker can get different icon resources, so this has to be
        // called again after the selection changes.
        return this.bitmapFactory.fromResourceId(iconHelper.getIconResId(isSelected()));
    }

    @Override
    public LatLng getPosition() {

        if (item != null && item.getLatitude() != null && item.getLongitude() != null) {
            return new LatLng(item.getLatitude(), item.getLongitude());
        } else {
            // Without an item or its coordinates, the marker is placed at (0, 0) rather than having no position.
            return new LatLng(0, 0);
        }
    }
}
