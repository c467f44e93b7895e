/*
 * Holds one charging station as a plain mutable bean: a position as a LatLng, address and name
 * text, connector types, two identifiers, a phone number and a selection flag. Every value is set
 * and read through paired setters and getters, with no validation or conversion.
 */
package com.ixtatia.mbrangeassistkit.routing.model;

import com.google.android.gms.maps.model.LatLng;

public class ChargeStationData {

    private LatLng latLng;
    private String address;
    private String locationName;
    private String connectorTypes;
    /**
     * Distance and duration are kept as ready-made text, so any units or formatting come from
     * whoever calls the setters; nothing here parses or recomputes them.
     */
    private String distance;
    private String duration;
    /**
     * Station and location identifiers are stored separately, and nothing here checks that they
     * agree or are present.
     */
    private String stationId;
    private String locationId;

    /**
     * Starts false. setSelected changes only this instance, so keeping at most one station
     * selected in a list is up to the caller.
     */
    private boolean selected;

    private String phone;

    public String getAddress() {
        return address;
    }

    public String getConnectorTypes() {
        return connectorTypes;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPhone() {
        return phone;
    }

    public String getStationId() {
        return stationId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnectorTypes(String connectorTypes) {
        this.connectorTypes = connectorTypes;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
