/*
 * Map marker for one offstreet parking spot: its title, position and icon all come from the
 * OffstreetSpot inside the wrapped ParkingOffstreetItem. The icon helper picks a bitmap from four
 * flags (available, selected, auto-enabled, roof surface), and a lazily created factory wrapper
 * turns it into a BitmapDescriptor.
 */
package com.ixtatia.mm.android.location.parking;

import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot;
import com.ixtatia.mbparkingkit.offstreet.model.ParkingAvailabilities;
import com.ixtatia.mbparkingkit.offstreet.model.ParkingBusinessHours;
import com.ixtatia.mbparkingkit.offstreet.model.ParkingCoordinates;
import com.ixtatia.mbparkingkit.offstreet.model.ParkingDetails;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class ParkingMarker extends BaseMarker<ParkingOffstreetItem> {
    protected BitmapDescriptorFactoryWrapper bitmapDescriptorFactory;

    public ParkingMarker(ParkingOffstreetItem item) {
        super(item);
        this.type = Type.PARKING;
    }

    @Override
    public String getTitle() {
        return item == null ? null : item.getSpotId();
    }

    @Override
    public BitmapDescriptor getIcon() {
        // The wrapper is created on first use and reused, but the bitmap is requested again on
        // every call, so a change in selection shows on the next call.
        if (this.bitmapDescriptorFactory == null) {
            this.bitmapDescriptorFactory = new BitmapDescriptorFactoryWrapper();
        }
        return this.bitmapDescriptorFactory.fromBitmap(this.iconHelper.getParkingIcon(
            isAvailable(),
            isSelected(),
            isAutoEnabled(),
            isRoofParking()));
    }


    /**
     * Available means the spot reports being open now and free is true or unknown. For example,
     * openNow true with free null gives true, openNow null gives false, and free false gives
     * false.
     */
    public boolean isAvailable() {
        Boolean free = null;
        Boolean openNow = null;

        if (item != null) {
            ParkingDetails details = item.getSpot().getParkingDetails();
            if (details != null) {
                ParkingBusinessHours businessHours = details.getBusinessHours();
                ParkingAvailabilities availabilities = details.getParkingAvailabilities();
                free = availabilities != null ? availabilities.getFree() : null;
                openNow = businessHours != null ? businessHours.getOpenNow() : null;
            }
        }

        return openNow != null && openNow && (free == null || free == true);
    }

    public boolean isAutoEnabled() {
        // With no item, the marker counts as not auto-enabled.
        if (this.item != null) {
            return item.getSpot().getAutoEnabled();
        }
        return false;
    }

    @Override
    public LatLng getPosition() {
        OffstreetSpot offstreetSpot = this.item.getSpot();
        // A missing spot gives the coordinate (0, 0).
        if (offstreetSpot == null) {
            return new LatLng(0, 0);
        }

        ParkingCoordinates coordinates = offstreetSpot.getPosition().getCoordinates();
        return new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
    }

    public boolean isRoofParking() {
        if (this.item != null) {
            ParkingDetails details = item.getSpot().getParkingDetails();
            // Counts as roof parking only when the surface equals "roof" exactly, case included.
            return details != null && details.getSurface() != null && details.getSurface().equals("roof");
        }
        return false;
    }
}
