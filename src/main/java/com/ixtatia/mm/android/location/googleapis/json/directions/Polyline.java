/*
 * Jackson maps a JSON object's "points" string into this Lombok data class and ignores any other
 * keys.
 */
package com.ixtatia.mm.android.location.googleapis.json.directions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An encoded polyline ("points") of a route step.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Polyline {
    /**
     * Kept as received, since nothing here decodes it.
     */
    @JsonProperty("points")
    private String points;
}
