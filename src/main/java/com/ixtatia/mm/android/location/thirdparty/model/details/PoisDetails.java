package com.ixtatia.mm.android.location.thirdparty.model.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The details of one third-party POI: name, position, address (structured and as one line) and
 * the category's own attributes (for EV charging: the stations).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PoisDetails<T> {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    /** Boxed: null when the response has no position. */
    @JsonProperty("latitude")
    private Double latitude;

    @JsonProperty("longitude")
    private Double longitude;

    @JsonProperty("address")
    private PoiAddress address;

    @JsonProperty("addressString")
    private String addressString;

    @JsonProperty("additionalAttributes")
    private T additionalAttributes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public PoiAddress getAddress() {
        return address;
    }

    public String getAddressString() {
        return addressString;
    }

    public T getAdditionalAttributes() {
        return additionalAttributes;
    }
}
