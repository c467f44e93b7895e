/*
 * Describes one charging location read from JSON: its coordinates, identity, type, contact
 * details, nested address and the stations found there. Lombok generates the remaining accessors,
 * and the hand-written getters below give the BaseItem view of position and id.
 */
package com.ixtatia.mm.android.location.evcharging.model;

import com.ixtatia.mm.android.location.marker.BaseItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingItem implements BaseItem, Serializable {

    /**
     * These are the expected values for locationType, but the field is a plain String, so any
     * other value from JSON is kept as it arrives.
     */
    public static final String EV_LOCATION_TYPE_PUBLIC = "public";
    public static final String EV_LOCATION_TYPE_RESIDENTIAL = "residential";
    public static final String EV_LOCATION_TYPE_RESTRICTED = "restricted";

    /**
     * Kept only in source, so this marker documents the constructor parameter but is dropped from
     * compiled classes and enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface locationTypes {
    }

    @JsonProperty("latitude")
    private Double latitude;
    @JsonProperty("longitude")
    private Double longitude;
    @JsonProperty("locationId")
    private String locationId;
    @JsonProperty("locationName")
    private String locationName;
    @JsonProperty("locationType")
    private String locationType;
    @JsonProperty("address")
    private String address;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("url")
    private String url;
    @JsonProperty("stations")
    private List<EvChargingItemStation> stations;
    @JsonProperty("formattedAddress")
    private EvChargingFormattedAddress formattedAddress;

    public EvChargingItem() {

    }

    public EvChargingItem(Double latitude, Double longitude, String locationId, String locationName, @locationTypes String locationType, String address, String phone, String url, List<EvChargingItemStation> stations, EvChargingFormattedAddress formattedAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationId = locationId;
        this.locationName = locationName;
        this.locationType = locationType;
        this.address = address;
        this.phone = phone;
        this.url = url;
        this.stations = stations;
        this.formattedAddress = formattedAddress;
    }

    /**
     * Because this getter is written by hand, Lombok does not generate its own. It returns null
     * when the JSON had no latitude.
     */
    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    /**
     * Exposes locationId under the name id. Lombok still generates getLocationId as well.
     */
    public String getId() {
        return this.locationId;
    }
}
