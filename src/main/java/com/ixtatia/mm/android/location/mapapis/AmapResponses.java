/*
 * Turns the Amap web service's parsed answers into the app's types. MapApisRepository reads a
 * direction answer's first path through firstPath, firstDuration and toDirection, and
 * GeocoderServiceMap maps reverse-geocoding and search JSON through toAddresses and toPoiItems.
 * The helpers are static and keep no state. A failed or empty answer comes back as null, -1 or an
 * empty list rather than an exception, and each "lng,lat" text is swapped into a latitude-first
 * point.
 */
package com.ixtatia.mm.android.location.mapapis;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the Amap web service's answers: the first path of a directions answer (its duration, its
 * points as a route), the address of a reverse-geocoding answer and the places of a search answer.
 * Status "1" means success; points are "longitude,latitude".
 */
final class AmapResponses {

    private AmapResponses() {
    }

    /**
     * Null unless the answer is a success with at least one path, so callers must check for null
     * before reading the path.
     */
    static AmapRetrofitClient.Path firstPath(AmapRetrofitClient.DirectionResponse response) {
        if (response == null || !"1".equals(response.status) || response.route == null
                || response.route.paths == null || response.route.paths.isEmpty()) {
            return null;
        }
        return response.route.paths.get(0);
    }

    /**
     * Gives -1 both when there is no path and when the path's duration is missing or not a number,
     * so -1 does not tell these cases apart.
     */
    static Integer firstDuration(AmapRetrofitClient.DirectionResponse response) {
        AmapRetrofitClient.Path path = firstPath(response);
        return path == null ? -1 : parseInt(path.duration);
    }

    /** The steps' polylines joined, "lng,lat;lng,lat" each. */
    static List<LatLng> routePoints(AmapRetrofitClient.Path path) {
        List<LatLng> points = new ArrayList<>();
        // The path itself must be non-null; only its steps list may be missing.
        if (path.steps == null) {
            return points;
        }
        for (AmapRetrofitClient.Step step : path.steps) {
            if (step == null || step.polyline == null || step.polyline.isEmpty()) {
                continue;
            }
            for (String pair : step.polyline.split(";")) {
                String[] lngLat = pair.split(",");
                if (lngLat.length == 2) {
                    // Latitude is the second part, so the pair "116.48,39.99" becomes
                    // LatLng(39.99, 116.48); a pair without exactly two parts is skipped.
                    points.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
                }
            }
        }
        return points;
    }

    private static int parseInt(String value) {
        try {
            // Rounds to the nearest whole number, so "12.6" gives 13; null and non-numeric text
            // give -1.
            return value == null ? -1 : (int) Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static AmapDirection toDirection(AmapRetrofitClient.Path path) {
        return new AmapDirection(routePoints(path), parseInt(path.distance), parseInt(path.duration));
    }

    static List<Address> toAddresses(JsonNode json, LatLng latLng, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        // A maxResults below 1 gets an empty list, and any larger value still yields at most one
        // address, since the answer holds a single regeocode.
        if (json == null || !"1".equals(json.path("status").asText()) || maxResults < 1) {
            return addresses;
        }
        JsonNode regeocode = json.path("regeocode");
        if (regeocode.isMissingNode() || regeocode.isNull()) {
            return addresses;
        }
        JsonNode component = regeocode.path("addressComponent");
        Address address = new Address(Locale.getDefault());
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
        // The position is the requested point, not one read from the answer.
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
        // A missing pois node iterates as empty, so the list stays empty.
        for (JsonNode poi : json.path("pois")) {
            String[] lngLat = poi.path("location").asText("").split(",");
            if (lngLat.length != 2) {
                continue;
            }
            try {
                LatLonPoint point = new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
                String snippet = text(poi.path("address"));
                // A missing id becomes an empty string, and without an address the city name
                // serves as the snippet.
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
