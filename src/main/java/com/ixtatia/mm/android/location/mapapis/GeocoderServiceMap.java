package com.ixtatia.mm.android.location.mapapis;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ixtatia.mm.android.OscarExecutorService;
import com.ixtatia.mm.android.location.util.MapModelParser;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.maps.MapGeocoder;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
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
            client = MapApisRepository.createClient();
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
                .map(json -> toAddresses(json, latLng, maxResults));
    }

    /**
     * Places whose name or address matches the search, inside the bounds when given.
     */
    public Observable<List<Address>> searchPlacesInBounds(String search, LatLngBounds bounds) {
        String polygon = bounds == null ? null
                : bounds.southwest.longitude + "," + bounds.southwest.latitude + "|"
                + bounds.northeast.longitude + "," + bounds.northeast.latitude;
        return getClient().searchPlaces(search, polygon, 20)
                .map(json -> MapModelParser.toAddresses(toPoiItems(json)));
    }

    static List<Address> toAddresses(JsonNode json, LatLng latLng, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (json == null || !"1".equals(json.path("status").asText()) || maxResults < 1) {
            return addresses;
        }
        JsonNode regeocode = json.path("regeocode");
        if (regeocode.isMissingNode() || regeocode.isNull()) {
            return addresses;
        }
        JsonNode component = regeocode.path("addressComponent");
        Address address = new Address(java.util.Locale.getDefault());
        address.setAddressLine(0, text(regeocode.path("formatted_address")));
        address.setCountryName(text(component.path("country")));
        address.setAdminArea(text(component.path("province")));
        String city = text(component.path("city"));
        // municipalities have no city of their own: the province names it
        address.setLocality(city != null ? city : text(component.path("province")));
        address.setSubLocality(text(component.path("district")));
        address.setThoroughfare(text(component.path("streetNumber").path("street")));
        address.setSubThoroughfare(text(component.path("streetNumber").path("number")));
        address.setPostalCode(text(component.path("postcode")));
        address.setLatitude(latLng.latitude);
        address.setLongitude(latLng.longitude);
        addresses.add(address);
        return addresses;
    }

    static List<PoiItem> toPoiItems(JsonNode json) {
        List<PoiItem> items = new ArrayList<>();
        if (json == null || !"1".equals(json.path("status").asText())) {
            return items;
        }
        for (JsonNode poi : json.path("pois")) {
            String[] lngLat = poi.path("location").asText("").split(",");
            if (lngLat.length != 2) {
                continue;
            }
            try {
                LatLonPoint point = new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
                String snippet = text(poi.path("address"));
                items.add(new PoiItem(poi.path("id").asText(""), point, text(poi.path("name")),
                        snippet != null ? snippet : text(poi.path("cityname"))));
            } catch (NumberFormatException e) {
                // a place without usable coordinates is left out
            }
        }
        return items;
    }

    /** The node's text, or null for a missing, empty or non-text (Amap sends [] for "none") node. */
    private static String text(JsonNode node) {
        if (node == null || !node.isValueNode() || node.asText().isEmpty()) {
            return null;
        }
        return node.asText();
    }
}
