/*
 * Keeps the GeoApiContext given at construction in a final field.
 */
package com.ixtatia.mm.android.maps;

import com.google.maps.GeoApiContext;

public class DirectionsApiRequestProvider {

    private final GeoApiContext geoApiContext;

    public DirectionsApiRequestProvider(final GeoApiContext geoApiContext) {
        this.geoApiContext = geoApiContext;
    }
}
