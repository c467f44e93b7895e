/*
 * Maps the whole range reply: a bounding box, an optional error code and the polygon list. The
 * data provider treats any non-null errorCode as failure, so errorCode is a boxed Integer and its
 * absence lets processing continue.
 */
package com.ixtatia.mm.android.location.rangeonmap.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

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
public class RangeOnMapResponse implements Serializable {

    @Getter
    @Setter
    @JsonProperty("boundingBox")
    private RangeOnMapBoundingBox boundingBox;

    @Getter
    @Setter
    @JsonProperty("errorCode")
    private Integer errorCode;

    @Getter
    @Setter
    @JsonProperty("polygons")
    private List<RangeOnMapPolygon> polygons;
}
