/*
 * Static converters between the Amap and Google Maps SDK coordinate types, between map markers and
 * clustering RegionItem wrappers, and from Amap search results to Android Address objects. The
 * bounds and list converters reuse the single-point converters, so both corners and every list
 * point get the same latitude/longitude copy. toMarker and toRegionItem work in opposite
 * directions. toMarker picks a concrete marker class from the wrapper's type and casts the wrapped
 * item to match, while toRegionItem copies position, item, type and selection out of a marker. No
 * state is kept, and every method builds new objects.
 */
package com.ixtatia.mm.android.location.util;

import android.location.Address;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.PoiItem;
import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mm.android.location.car2go.Car2goMarker;
import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingMarker;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiMarker;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiItem;
import com.ixtatia.mm.android.location.parking.ParkingMarker;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Converter helper class for some Amap and Google Maps SDK data types
 */
public class MapModelParser
{
    public static LatLng toAmapLatLng(com.google.android.gms.maps.model.LatLng latlng)
    {
        return new LatLng(latlng.latitude, latlng.longitude);
    }

    public static LatLngBounds toAmapLatLngBounds(com.google.android.gms.maps.model.LatLngBounds latlngbounds)
    {
        LatLng southwest = toAmapLatLng(latlngbounds.southwest);
        LatLng northeast = toAmapLatLng(latlngbounds.northeast);
        return new LatLngBounds(southwest, northeast);
    }

    public static BaseMarker toMarker(RegionItem clusterItem)
    {
        // The wrapper's type decides which marker class is built, so the stored item must be of
        // the matching class or the cast below throws ClassCastException; a null type throws
        // NullPointerException at the switch itself.
        switch (clusterItem.getType()) {
            case PARKING:
                //noinspection unchecked
                return new ParkingMarker((ParkingOffstreetItem) clusterItem.getItem());

            case CAR2GO:
                //noinspection unchecked
                return new Car2goMarker((Car2goItem) clusterItem.getItem());

            case MYTAXI:
                //noinspection unchecked
                return new MyTaxiMarker((MyTaxiItem) clusterItem.getItem());

            case EVCHARGING:
                //noinspection unchecked
                return new ThirdPartyMarker((ThirdPartyPois) clusterItem.getItem());

            // EV core charging markers also need a status, derived from the item's station data,
            // which the other marker kinds do not take.
            case EVCORECHARGING:
                //noinspection unchecked
                EvCoreChargingItem evCoreChargingItem = (EvCoreChargingItem) clusterItem.getItem();
                return new EvCoreChargingMarker(evCoreChargingItem, PoiUtils.getMarkerStatusFromStationItem(evCoreChargingItem.getStationsItem()));

            // BASE and any other unlisted type give null, so callers must handle a missing marker.
            default:
                return null;
        }
    }

    public static RegionItem toRegionItem(BaseMarker baseMarker)
    {
        // The marker position is a Google Maps point converted to the Amap type here; the title is
        // not copied, so the wrapper's title stays null.
        RegionItem regionItem = new RegionItem(toAmapLatLng(baseMarker.getPosition()));
        regionItem.setItem(baseMarker.getItem());
        regionItem.setType(baseMarker.getType());
        regionItem.setSelected(baseMarker.isSelected());
        return regionItem;
    }

    public static com.google.android.gms.maps.model.LatLng toGmsLatLng(LatLng latlng)
    {
        return new com.google.android.gms.maps.model.LatLng(latlng.latitude, latlng.longitude);
    }

    public static com.google.android.gms.maps.model.LatLngBounds toGmsLatLngBounds(LatLngBounds boundbox)
    {
        final com.google.android.gms.maps.model.LatLng southwest = toGmsLatLng(boundbox.southwest);
        final com.google.android.gms.maps.model.LatLng northeast = toGmsLatLng(boundbox.northeast);

        return new com.google.android.gms.maps.model.LatLngBounds(southwest, northeast);
    }

    public static List<LatLng> toAmapLatLngList(List<com.google.android.gms.maps.model.LatLng> polyPoints)
    {
        final List<LatLng> result = new ArrayList<>();

        for (com.google.android.gms.maps.model.LatLng point : polyPoints) {
            result.add(toAmapLatLng(point));
        }

        return result;
    }

    public static List<Address> toAddresses(List<PoiItem> poiItemList)
    {
        List<Address> addressList = new ArrayList<>();
        // A null or empty input yields an empty, non-null list.
        if (poiItemList != null && poiItemList.size() > 0) {
            for (PoiItem item : poiItemList) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, item.getTitle());
                address.setAddressLine(1, item.getSnippet());
                address.setLatitude(item.getLatLonPoint().getLatitude());
                address.setLongitude(item.getLatLonPoint().getLongitude());
                address.setLocality(item.getSnippet());
                addressList.add(address);
            }
        }

        return addressList;
    }
}
