/*
 * Holds one car2go vehicle that Jackson reads from JSON keys such as lat, lon and beeline,
 * skipping unknown keys. Lombok adds the accessors and an all-field constructor. The license
 * serves as the item id, and the beeline distance is turned into display text.
 */
package com.ixtatia.mm.android.location.car2go.model;

import com.ixtatia.mm.android.location.marker.BaseItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Car2goItem implements BaseItem, Serializable {
    @JsonProperty("lat")
    private double latitude;
    @JsonProperty("lon")
    private double longitude;
    @JsonProperty("beeline")
    private double beeline; // in km
    @JsonProperty("license")
    private String license;
    @JsonProperty("address")
    private String address;

    @JsonProperty("vehicleId")
    private String vehicleId;
    @JsonProperty("locationId")
    private String locationId;

    public Car2goItem() {}

    public String getId() {
        return license;
    }

    public String getDistance() {
        // Values below 1 km are shown in metres and anything else in whole kilometres, rounded:
        // 0.42 gives "420 m" and 2.6 gives "3 km".
        if (beeline < 1) {
            return String.format("%.0f m", beeline * 1000);
        } else {
            return String.format("%.0f km", beeline);
        }
    }

}
