package com.ixtatia.mm.android.location;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A destination sent to the car (the body of the vehicle service's "pois/send" call) and kept in
 * the recently sent addresses. The coordinates are kept as the decimal strings that are sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SendToCarLocation {

    @JsonProperty("name")
    private String name;

    @JsonProperty("latitude")
    private String latitude;

    @JsonProperty("longitude")
    private String longitude;

    @JsonProperty("address")
    private StreetAddress address;

    /** Whether sending it records it among the recently sent addresses. */
    @JsonIgnore
    private boolean addToRecentlySentAddresses = true;

    // needed for Jackson
    public SendToCarLocation() {
    }

    public SendToCarLocation(String name, double latitude, double longitude, StreetAddress address) {
        this.name = name;
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        this.address = address;
    }

    public SendToCarLocation(String name, double latitude, double longitude, StreetAddress address,
                             boolean addToRecentlySentAddresses) {
        this(name, latitude, longitude, address);
        this.addToRecentlySentAddresses = addToRecentlySentAddresses;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public StreetAddress getAddress() {
        return address;
    }

    @JsonIgnore
    public boolean isAddToRecentlySentAddresses() {
        return addToRecentlySentAddresses;
    }
}
