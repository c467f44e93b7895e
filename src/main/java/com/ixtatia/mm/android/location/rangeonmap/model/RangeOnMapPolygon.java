/*
 * Maps one JSON range polygon, made of a factor, its shape points and a useTraffic flag. Ordering
 * by factor lets the data provider sort polygons and take the smallest two as inner and outer
 * areas, while getShapePointsLntLngArrayList converts the points to LatLng for drawing.
 */
package com.ixtatia.mm.android.location.rangeonmap.model;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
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
public class RangeOnMapPolygon implements Serializable, Comparable<RangeOnMapPolygon> {
    @Getter
    @Setter
    @JsonProperty("factor")
    private int factor;

    @Getter
    @Setter
    @JsonProperty("shapePoints")
    private List<RangeOnMapCoordinate> shapePoints;

    @Getter
    @Setter
    @JsonProperty("useTraffic")
    private boolean useTraffic;

    @Override
    public int compareTo(@NonNull RangeOnMapPolygon o) {
        // Orders ascending by factor: factor 1 against factor 2 gives -1, so factor 1 sorts first.
        return this.factor - o.getFactor();
    }

    /**
     * Builds a fresh list on each call, so callers may change it without touching shapePoints.
     */
    public List<LatLng> getShapePointsLntLngArrayList() {
        List<LatLng> list = new ArrayList<>();
        // A missing shapePoints list yields an empty list rather than null.
        if (shapePoints == null)
            return list;
        for (RangeOnMapCoordinate point : shapePoints) {
            LatLng latLng = new LatLng(point.getLat(), point.getLng());
            list.add(latLng);
        }
        return list;
    }
}
