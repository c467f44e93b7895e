/*
 * Maps one JSON point with lat and lng. Both are primitive doubles, so a field missing from the
 * JSON stays 0.0 rather than null; RangeOnMapPolygon converts these points into Google Maps LatLng
 * values.
 */
package com.ixtatia.mm.android.location.rangeonmap.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@NoArgsConstructor @AllArgsConstructor
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class RangeOnMapCoordinate implements Serializable {
    @Getter
    @Setter
    @JsonProperty("lat")
    private double lat;
    @Getter
    @Setter
    @JsonProperty("lng")
    private double lng;
}
