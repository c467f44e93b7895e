/*
 * Keeps the MapApisRepository given at construction and a private list of TravelTimeEntry values
 * that starts empty.
 */
package com.ixtatia.mm.android.maps;

import com.ixtatia.mm.android.location.mapapis.MapApisRepository;

import java.util.ArrayList;
import java.util.List;

public class CachingTravelTimeRepository {

    private final MapApisRepository mapApisRepository;

    private final List<TravelTimeEntry> entries = new ArrayList<>();

    public CachingTravelTimeRepository(final MapApisRepository mapApisRepository) {
        this.mapApisRepository = mapApisRepository;
    }

    private static class TravelTimeEntry {

    }
}
