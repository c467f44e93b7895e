package com.ixtatia.mm.android.location.googleapis.json.directions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One route of the directions response; each leg carries its distance, duration and ends.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Routes {
    @JsonProperty("summary")
    private String summary;

    @JsonProperty("legs")
    private List<DirectionSteps> legs;

    @JsonProperty("overview_polyline")
    private Polyline overviewPolyline;
}
