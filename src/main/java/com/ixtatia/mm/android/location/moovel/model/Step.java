/*
 * One leg of a trip as deserialized from JSON, with times kept as raw strings and mode and vehicle
 * type read as enum constants; the helpers answer null-tolerant questions about those enums.
 */
package com.ixtatia.mm.android.location.moovel.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * moovel trip step pojo
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Step implements Serializable {

    @JsonProperty("departureTime")
    private String departureTime;

    @JsonProperty("arrivalTime")
    private String arrivalTime;

    @JsonProperty("distance")
    private Integer distance;

    @JsonProperty("mode")
    private Mode mode;

    @JsonProperty("vehicleType")
    private VehicleType vehicleType;

    @JsonProperty("vehicleLabel")
    private String vehicleLabel;

    public boolean isCarSharingMode() {
        return mode != null && mode == Mode.CAR_SHARING;
    }

    /**
     * A null type and UNKNOWN both count as unknown; UNKNOWN is the only VehicleType whose icon id
     * is 0, so true here means a drawable is set.
     */
    public boolean knownVehicleType() {
        return vehicleType != null && !vehicleType.equals(VehicleType.UNKNOWN);
    }
}
