/*
 * Adapts a Car2goItem to a map marker of type CAR2GO: the title is the item id, the position is
 * the item's coordinates, and the icon is the resource iconHelper picks for the current selection
 * state. The bitmap factory is created on the first getIcon call and reused after that. A null
 * item gives a null title and the position (0, 0).
 */
package com.ixtatia.mm.android.location.car2go;

import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class Car2goMarker extends BaseMarker<Car2goItem> {

    protected BitmapDescriptorFactoryWrapper bitmapDescriptorFactory;

    public Car2goMarker(final Car2goItem car2goItem) {
        super(car2goItem);
        type = BaseMarker.Type.CAR2GO;
    }

    @Override
    public String getTitle() {
        if (item != null) {
            return item.getId();
        }
        return null;
    }

    @Override
    public BitmapDescriptor getIcon() {
        if (bitmapDescriptorFactory == null) {
            bitmapDescriptorFactory = new BitmapDescriptorFactoryWrapper();
        }

        return bitmapDescriptorFactory.fromResourceId(iconHelper.getMarkerIconResId(isSelected()));
    }

    @Override
    public LatLng getPosition() {
        if (item != null) {
            return new LatLng(item.getLatitude(), item.getLongitude());
        }

        return new LatLng(0, 0);
    }

}
