/*
 * Wraps one taxi item as a map marker of type MYTAXI, giving its position, its id as title and an
 * icon that depends on selection.
 */
package com.ixtatia.mm.android.location.mytaxi;

import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiCoordinate;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiItem;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class MyTaxiMarker extends BaseMarker<MyTaxiItem> {

    protected BitmapDescriptorFactoryWrapper bitmapFactory;


    public MyTaxiMarker(MyTaxiItem item) {
        super(item);
        this.type = Type.MYTAXI;
    }

    @Override
    public LatLng getPosition() {

        // A missing item or coordinate yields position (0, 0) instead of failing.
        if (item == null || item.getCoordinate() == null) {
            return new LatLng(0,0);
        }

        MyTaxiCoordinate coordinate = item.getCoordinate();

        if (coordinate != null) {
            return new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
        } else {
            return new LatLng(0, 0);
        }
    }

    @Override
    public String getTitle() {
        if (item != null) {
            return item.getId();
        } else {
            return null;
        }
    }

    @Override
    public BitmapDescriptor getIcon() {
        // The wrapper is created on the first icon request and reused after that.
        if (bitmapFactory == null) {
            bitmapFactory = new BitmapDescriptorFactoryWrapper();
        }

        // Selected and unselected markers get different resource ids from iconHelper, so calling
        // this again after a selection change gives the matching icon.
        return bitmapFactory.fromResourceId(iconHelper.getMyTaxiMarkerIcon(isSelected()));
    }
}
