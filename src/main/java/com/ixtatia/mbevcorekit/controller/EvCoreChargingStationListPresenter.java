package com.ixtatia.mbevcorekit.controller;

import android.content.Context;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.model.AddressGeoLocationsItem;
import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.model.EVSEsItem;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.util.AddressUtil;
import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.view.IEVCoreStationListDetailListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter class for the station list
 *
 */
public class EvCoreChargingStationListPresenter {

    /**
     * Context used to load the no-data string resource and to build addresses.
     */
    private final Context context;

    /**
     * Only the one-argument updateData replaces this list; the other update methods leave it
     * unchanged.
     */
    private List<StationsItem> stationsItems;
    private LocationsItem locationsItem;
    private StationsItem selectedStationItem;
    private final IEVCoreStationListDetailListener evCspChargingDetailsListener;

    public EvCoreChargingStationListPresenter(Context context,
                                              IEVCoreStationListDetailListener evCspChargingDetailsListener) {
        this.context = context;
        this.evCspChargingDetailsListener = evCspChargingDetailsListener;
    }

    /**
     * Precondition: locationsItem and its address list are non-null and non-empty, as
     * getLocationAddress checks. Returns the first entry typed POI, otherwise the first entry.
     */
    private AddressGeoLocationsItem getPoiTypeAddressGeoLocationItem() {
        AddressGeoLocationsItem addressGeoLocationItem = null;

        for (AddressGeoLocationsItem geoLocationItem : locationsItem.getAddressGeoLocations()) {
            if (isAddressTypePoi(geoLocationItem)) {
                addressGeoLocationItem = geoLocationItem;
                break;
            }
        }

        if (addressGeoLocationItem == null) {
            addressGeoLocationItem = locationsItem.getAddressGeoLocations().get(0);
        }

        return addressGeoLocationItem;
    }

    /**
     * True only for a non-null entry whose location type equals the string form of
     * PoiUtils.Type.POI, ignoring case.
     */
    private boolean isAddressTypePoi(AddressGeoLocationsItem addressGeoLocationsItem) {
        return addressGeoLocationsItem != null && !StringsUtil.isNullOrEmpty(
            addressGeoLocationsItem.getLocationType()) && addressGeoLocationsItem.getLocationType().equalsIgnoreCase(String.valueOf(PoiUtils.Type.POI));
    }

    /**
     * Returns the distance string in kilometres, or a no-data text for a zero distance.
     *
     * @param distanceInMeters distance in metres
     * @return formatted distance
     */
    public String getDistance(Double distanceInMeters) {
        // Only exactly zero is shown as no data. Any other value, including a negative one, is
        // formatted.
        if (distanceInMeters == 0) {
            return context.getString(R.string.Global_NoData);
        }
        Double result = distanceInMeters / 1000;
        // At most one decimal digit, no trailing zero, locale separator and half-even rounding:
        // 1234 m gives "1.2", 1250 m gives "1.2", 2000 m gives "2".
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(result);
    }

    /**
     * Returns the list of Stations Items
     *
     * @return stationsItems
     */
    public List<StationsItem> getListOfStations() {
        return stationsItems;
    }

    /**
     * This method returns the address of the location to be displayed.
     * @return the address, or the coordinates if no address can be built
     */
    public String getLocationAddress() {
        String address;

        // With no address entries there is neither an address nor coordinates to show.
        if (locationsItem == null || locationsItem.getAddressGeoLocations() == null
            || locationsItem.getAddressGeoLocations().isEmpty()) {
            return context.getString(R.string.Global_NoData);
        }

        AddressGeoLocationsItem poiTypeAddressGeoLocationItem = getPoiTypeAddressGeoLocationItem();
        // The built address counts only if it is non-empty. buildLocationAddress is then called a
        // second time to get the value.
        if (poiTypeAddressGeoLocationItem != null && poiTypeAddressGeoLocationItem.getAddress() != null
            && !StringsUtil.isNullOrEmpty(
            AddressUtil.buildLocationAddress(context, poiTypeAddressGeoLocationItem.getAddress()))) {
            address = AddressUtil.buildLocationAddress(context, poiTypeAddressGeoLocationItem.getAddress());
        } else {
            // Coordinates always come from the first entry, even when a different POI entry was
            // picked above. They are shown as "latitude, longitude".
            AddressGeoLocationsItem addressGeoLocationsItem = locationsItem.getAddressGeoLocations().get(0);
            address = addressGeoLocationsItem.getGeoLocation().getLatitude() + ", " + addressGeoLocationsItem
                .getGeoLocation().getLongitude();
        }

        return address;
    }

    /**
     * Returns the LocationsItem containing all information corresponding to the selected location.
     *
     * @return LocationsItem
     */
    public LocationsItem getLocationsItem() {
        return locationsItem;
    }

    /**
     * Returns all StationsItem corresponding to an availablity type.
     * @param key availability type
     * @return stations of that type
     */
    public List<StationsItem> getStationItemList(Availability.AvailabilityEnum key) {
        // Rebuilds the whole map on every call. Keys other than AVAILABLE and CHARGING yield null.
        return getStationsBasedOnAvailablity().get(key);
    }

    /**
     * This method returns all availability types as a map containing all corresponding StationsItem.
     * @return map of availability type to stations
     */
    public Map<Availability.AvailabilityEnum, List<StationsItem>> getStationsBasedOnAvailablity() {

        List<StationsItem> availableStations = new ArrayList<>();
        List<StationsItem> chargingStations = new ArrayList<>();

        Map<Availability.AvailabilityEnum, List<StationsItem>> stationsMap
            = new HashMap<>();

        // Expects a station list stored by updateData. Items of this list are modified in place
        // below.
        List<StationsItem> stationsItemList = getListOfStations();

        for (StationsItem stationsItem : stationsItemList) {

            // a station counts as available if any of its EVSEs is available or unknown
            boolean isAvailable = false;
            List<EVSEsItem> evseList = stationsItem.getEVSEs();

            for (EVSEsItem evseItem : evseList) {
                // A status that does not exactly name an enum constant is read as UNKNOWN.
                Availability.AvailabilityEnum availabilityEnum = PoiUtils.parseAvailability(evseItem.getAvailability().getStatus());
                switch (availabilityEnum) {
                    case AVAILABLE:
                    case UNKNOWN:
                        isAvailable = true;
                        break;
                    default:
                        break;
                }
            }

            // A station with no EVSEs, or with none available or unknown, counts as CHARGING. The
            // chosen state is also written onto the station item.
            if (isAvailable) {
                stationsItem.setAvailabilityEnum(Availability.AvailabilityEnum.AVAILABLE);
                availableStations.add(stationsItem);
            } else {
                stationsItem.setAvailabilityEnum(Availability.AvailabilityEnum.CHARGING);
                chargingStations.add(stationsItem);
            }

        }

        // The map always holds both keys, each possibly with an empty list.
        stationsMap.put(Availability.AvailabilityEnum.AVAILABLE, availableStations);
        stationsMap.put(Availability.AvailabilityEnum.CHARGING, chargingStations);

        return stationsMap;
    }

    /**
     * Sets the LocationsItem with all information corresponding to the selected location.
     *
     * @param locationsItem
     */
    public void setLocationsItem(LocationsItem locationsItem) {
        this.locationsItem = locationsItem;
    }

    /**
     * Stores the location and its stations and notifies the listener, if the location has stations.
     *
     * @param locationsItem the location
     */
    public void updateData(LocationsItem locationsItem) {
        // A location without stations is ignored, so the previous location and station list stay
        // in place.
        if (locationsItem == null || locationsItem.getStations() == null || locationsItem.getStations().isEmpty()) {
            return;
        }
        stationsItems = locationsItem.getStations();
        this.locationsItem = locationsItem;
        if (evCspChargingDetailsListener != null) {
            evCspChargingDetailsListener.onStationListUpdate();
        }
    }

    /**
     * Stores both values even when null, but notifies the listener only when both are present. The
     * station list is left unchanged.
     */
    public void updateData(LocationsItem locationsItem, StationsItem stationsItem) {
        selectedStationItem = stationsItem;
        this.locationsItem = locationsItem;
        if (evCspChargingDetailsListener != null && locationsItem != null && stationsItem != null) {
            evCspChargingDetailsListener.onStationListUpdate();
        }
    }

    /**
     * Passes the formatted distance to the listener.
     *
     * @param stationDistance distance in metres
     */
    public void updateDistance(Double stationDistance) {
        // The distance is formatted only when a listener exists.
        if (evCspChargingDetailsListener != null) {
            evCspChargingDetailsListener.onStationListDistanceUpdate(getDistance(stationDistance));
        }
    }

    public void updateLocationDetail(LocationsItem locationDetailResponse) {
        // Without a listener the detail is not stored either.
        if (evCspChargingDetailsListener == null) {
            return;
        }
        // Replaces the location without touching the station list.
        this.locationsItem = locationDetailResponse;
        evCspChargingDetailsListener.onStationListUpdate();

    }

    public void updateTime(String stationTime) {
        // A null time never reaches the listener.
        if (stationTime == null) {
            return;
        }
        if (evCspChargingDetailsListener != null) {
            evCspChargingDetailsListener.onStationListTimeUpdate(stationTime);
        }
    }

}
