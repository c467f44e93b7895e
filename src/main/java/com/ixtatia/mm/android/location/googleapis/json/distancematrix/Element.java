package com.ixtatia.mm.android.location.googleapis.json.distancematrix;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One origin-destination pair of a distance matrix row; status "OK" when distance and duration are set.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Element {
    @JsonProperty("status")
    private String status;

    @JsonProperty("distance")
    private Distance distance;

    @JsonProperty("duration")
    private Duration duration;
}
