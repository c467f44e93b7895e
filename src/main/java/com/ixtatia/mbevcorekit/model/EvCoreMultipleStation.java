/*
 * Plain holder that pairs a LocationsItem with a StationsItem. It has no JSON binding and is not
 * Serializable, and both fields stay null until their setters run.
 */
package com.ixtatia.mbevcorekit.model;

public class EvCoreMultipleStation {

    private LocationsItem locationsItem;

    private StationsItem stationsItem;

    public LocationsItem getLocationsItem() {
        return locationsItem;
    }

    public StationsItem getStationsItem() {
        return stationsItem;
    }

    public void setLocationsItem(LocationsItem locationsItem) {
        this.locationsItem = locationsItem;
    }

    public void setStationsItem(StationsItem stationsItem) {
        this.stationsItem = stationsItem;
    }
}
