package com.ixtatia.mm.android.location.mapapis;

import android.location.Address;

import com.ixtatia.mm.android.OscarExecutorService;
import com.ixtatia.mm.android.location.util.MapModelParser;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.maps.MapGeocoder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Geocoding of the Amap build: the address at a point and the places matching a search, from the
 * Amap web service (name search by text keeps GeocoderService's platform geocoder).
 */
public class GeocoderServiceMap extends GeocoderService {

    static final int DEFAULT_MAX_RESULTS = 5;

    private AmapRetrofitClient client;

    public GeocoderServiceMap(MapGeocoder geocoder, OscarExecutorService executorService) {
        super(geocoder, executorService);
    }

    private synchronized AmapRetrofitClient getClient() {
        if (client == null) {
            client = AmapRetrofitClient.create();
        }
        return client;
    }

    public Observable<List<Address>> reverseGeocode(LatLng latLng) {
        return reverseGeocode(latLng, DEFAULT_MAX_RESULTS);
    }

    /**
     * At most maxResults addresses at the point (the service names one); none for a null point.
     */
    public Observable<List<Address>> reverseGeocode(LatLng latLng, int maxResults) {
        if (latLng == null) {
            return Observable.just(Collections.emptyList());
        }
        return getClient().reverseGeocode(latLng.longitude + "," + latLng.latitude)
                .map(json -> AmapResponses.toAddresses(json, latLng, maxResults));
    }

    /**
     * Places whose name or address matches the search, inside the bounds when given.
     */
    public Observable<List<Address>> searchPlacesInBounds(String search, LatLngBounds bounds) {
        String polygon = bounds == null ? null
                : bounds.southwest.longitude + "," + bounds.southwest.latitude + "|"
                + bounds.northeast.longitude + "," + bounds.northeast.latitude;
        return getClient().searchPlaces(search, polygon, 20)
                .map(json -> MapModelParser.toAddresses(AmapResponses.toPoiItems(json)));
    }
}
