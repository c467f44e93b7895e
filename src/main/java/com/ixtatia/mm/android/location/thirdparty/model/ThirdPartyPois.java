/*
 * Holds one POI that Jackson fills from "id", "name", "latitude" and "longitude", skipping other
 * keys, and implements BaseItem so the POI can be used as a map item. The four query fields are
 * @JsonIgnore, so they never come from or go into JSON. Code that loads the POIs must set them
 * through their setters. Until then they stay 0.
 */
package com.ixtatia.mm.android.location.thirdparty.model;

import com.ixtatia.mm.android.location.marker.BaseItem;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A third-party POI on the map (an EV charging station): its id and position, and the query box
 * it was found in, which asking for its details repeats.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThirdPartyPois implements BaseItem {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    /**
     * Primitive, so a response without this key leaves 0.0, which is a valid coordinate and cannot
     * be told apart from a real one.
     */
    @JsonProperty("latitude")
    private double latitude;

    @JsonProperty("longitude")
    private double longitude;

    /**
     * The box is kept as a top-left and a bottom-right latitude/longitude pair. The setters store
     * the values as given, with no check that top-left lies north-west of bottom-right.
     */
    @JsonIgnore
    private double queryTopLeftLat;
    @JsonIgnore
    private double queryTopLeftLon;
    @JsonIgnore
    private double queryBottomRightLat;
    @JsonIgnore
    private double queryBottomRightLon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getQueryTopLeftLat() {
        return queryTopLeftLat;
    }

    public void setQueryTopLeftLat(double queryTopLeftLat) {
        this.queryTopLeftLat = queryTopLeftLat;
    }

    public double getQueryTopLeftLon() {
        return queryTopLeftLon;
    }

    public void setQueryTopLeftLon(double queryTopLeftLon) {
        this.queryTopLeftLon = queryTopLeftLon;
    }

    public double getQueryBottomRightLat() {
        return queryBottomRightLat;
    }

    public void setQueryBottomRightLat(double queryBottomRightLat) {
        this.queryBottomRightLat = queryBottomRightLat;
    }

    public double getQueryBottomRightLon() {
        return queryBottomRightLon;
    }

    public void setQueryBottomRightLon(double queryBottomRightLon) {
        this.queryBottomRightLon = queryBottomRightLon;
    }
}
