/*
 * Stand-in for the map and place servers the location part calls (not the real services),
 * registered in BackendStub, answering from the request and stubs/data/location.json:
 * - the Amap web service: driving and walking directions (GET /v3/direction/driving|walking:
 *   a path from origin to destination over a midpoint, its length the straight distance times a
 *   detour factor and its time from the travel speed; no path when a point lies outside the
 *   service area or a walk is too long), reverse geocoding (GET /v3/geocode/regeo: the nearest
 *   known address within a radius) and place search (GET /v3/place/text: the known places whose
 *   name or address holds the keywords, inside the polygon's box when one is given);
 * - send to car (POST /api/v1/vehicles/{vin}/pois/send, for each vin of the data file): takes a
 *   destination with a name and coordinates, remembers the last one per vin;
 * - the send-to-car state of each car (GET /api/v2/vehicledata/enablements);
 * - the vehicle finder (GET /api/v1/vehicles/{vin}/location, the user's position in the headers
 *   lat and lon): the car's parked position, or why there is none (ignition on, too far from the
 *   user, position unknown);
 * - the POI service: the user's favourites (GET/POST /api/v1/pois, PUT/DELETE
 *   /api/v1/pois/{id}; POST answers the new id) and third-party POIs (GET /api/v1/pois/thirdparty
 *   by box, POST /api/v1/pois/query for the details of the ids in the body inside the box);
 * - the car sharing service (GET /api/v1/pois with the box and the user's position: the free cars
 *   inside the box, each with its straight distance to the user) and the taxi radar (GET /v1 with
 *   the box's corners p1 and p2: the taxis inside it);
 * - moovel's trip service (GET /moovel/v1/trips with the API key, origin and destination
 *   "lng,lat"): a trip for each offer of the data file, leaving after the offer's wait, taking the
 *   detoured straight distance at its speed, priced by the kilometre; none outside the service
 *   area, none for an offer whose limit the distance exceeds; a wrong key is refused;
 * - shared links: each short link of the data file (GET /{link}) redirects to the page it stands
 *   for, a Foursquare venue's (/v/{name}/{venue id}) or an Amap place's (/share?p={id},{lat},{lng},
 *   {name}), which answer for the known places; and the Foursquare venue API (GET
 *   /v2/venues/{venue id} with client_id and v): the place of that Foursquare id, its name,
 *   position and address lines, or a parameter error for an unknown id.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocationEndpoints implements BackendStub.Endpoints {

    private final ObjectMapper mapper = new ObjectMapper();
    private JsonNode data;
    /** The favourites by id, in the order they were stored. */
    private final Map<String, ObjectNode> pois = new LinkedHashMap<>();
    /** The last destination sent to each car. */
    private final Map<String, JsonNode> sent = new HashMap<>();
    private int nextPoiId = 1;

    @Override
    public void install(BackendStub backend) {
        try {
            load(mapper.readTree(BackendStub.data("location.json")));
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/location.json unreadable", e);
        }
        backend.handle("/v3/direction/", this::directions);
        backend.handle("/v3/geocode/regeo", this::reverseGeocode);
        backend.handle("/v3/place/text", this::searchPlaces);
        for (JsonNode vin : data.path("vehicles")) {
            backend.handle("/api/v1/vehicles/" + vin.asText() + "/pois/send", this::sendToCar);
            backend.handle("/api/v1/vehicles/" + vin.asText() + "/location", this::vehicleLocation);
        }
        backend.handle("/api/v1/pois", this::pois);
        backend.handle("/v1", this::taxis);
        backend.handle("/api/v2/vehicledata/enablements", this::sendToCarStates);
        backend.handle("/moovel/v1/trips", this::trips);
        for (java.util.Iterator<String> links = data.path("shortLinks").fieldNames(); links.hasNext(); ) {
            String link = links.next();
            backend.handle("/" + link, exchange -> shortLink(exchange, link));
        }
        backend.handle("/v/", this::sharedPage);
        backend.handle("/share", this::sharedPage);
        backend.handle("/v2/venues/", this::venue);
    }

    synchronized void load(JsonNode data) {
        this.data = data;
        pois.clear();
        for (JsonNode poi : data.path("pois")) {
            pois.put(poi.path("id").asText(), (ObjectNode) poi.deepCopy());
        }
    }

    /** The last destination sent to the car, or null. */
    public synchronized JsonNode lastSent(String vin) {
        return sent.get(vin);
    }

    // --- Amap web service

    private void directions(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        boolean walking = exchange.getRequestURI().getPath().endsWith("/walking");
        double[] from = lngLat(query.get("origin"));
        double[] to = lngLat(query.get("destination"));
        if (from == null || to == null) {
            BackendStub.respond(exchange, 200, "{\"status\":\"0\",\"info\":\"INVALID_PARAMS\"}");
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("status", "1");
        answer.put("info", "OK");
        ArrayNode paths = answer.putObject("route").putArray("paths");
        double meters = distanceMeters(from[1], from[0], to[1], to[0]) * data.path("detourFactor").asDouble(1.0);
        boolean inArea = inServiceArea(from) && inServiceArea(to);
        boolean tooFar = walking && meters > data.path("maxWalkingMeters").asDouble(Double.MAX_VALUE);
        if (inArea && !tooFar) {
            double kmh = data.path(walking ? "walkingKmh" : "drivingKmh").asDouble(30);
            ObjectNode path = paths.addObject();
            path.put("distance", String.valueOf(Math.round(meters)));
            path.put("duration", String.valueOf(Math.round(meters / (kmh / 3.6))));
            double midLng = (from[0] + to[0]) / 2;
            double midLat = (from[1] + to[1]) / 2;
            ArrayNode steps = path.putArray("steps");
            steps.addObject().put("polyline", point(from) + ";" + midLng + "," + midLat);
            steps.addObject().put("polyline", midLng + "," + midLat + ";" + point(to));
        }
        answer.put("count", String.valueOf(paths.size()));
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    private void reverseGeocode(HttpExchange exchange) throws IOException {
        double[] at = lngLat(query(exchange).get("location"));
        if (at == null) {
            BackendStub.respond(exchange, 200, "{\"status\":\"0\",\"info\":\"INVALID_PARAMS\"}");
            return;
        }
        JsonNode nearest = null;
        double best = data.path("regeoRadiusMeters").asDouble(1000);
        for (JsonNode address : data.path("addresses")) {
            double d = distanceMeters(at[1], at[0], address.path("lat").asDouble(), address.path("lng").asDouble());
            if (d <= best) {
                best = d;
                nearest = address;
            }
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("status", "1");
        answer.put("info", "OK");
        ObjectNode regeocode = answer.putObject("regeocode");
        ObjectNode component = regeocode.putObject("addressComponent");
        if (nearest == null) {
            // Amap answers a point without a known address with empty parts
            regeocode.putArray("formatted_address");
            component.putArray("city");
        } else {
            String city = nearest.path("city").isTextual() ? nearest.path("city").asText() : nearest.path("province").asText();
            regeocode.put("formatted_address", nearest.path("province").asText()
                    + (city.equals(nearest.path("province").asText()) ? "" : city)
                    + nearest.path("district").asText() + nearest.path("street").asText()
                    + nearest.path("number").asText());
            component.put("country", nearest.path("country").asText());
            component.put("province", nearest.path("province").asText());
            component.set("city", nearest.path("city"));
            component.put("district", nearest.path("district").asText());
            component.put("postcode", nearest.path("postcode").asText());
            ObjectNode streetNumber = component.putObject("streetNumber");
            streetNumber.put("street", nearest.path("street").asText());
            streetNumber.put("number", nearest.path("number").asText());
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    private void searchPlaces(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String keywords = query.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT);
        double[][] box = box(query.get("polygon"));
        ObjectNode answer = mapper.createObjectNode();
        answer.put("status", "1");
        answer.put("info", "OK");
        ArrayNode found = answer.putArray("pois");
        if (!keywords.isEmpty()) {
            for (JsonNode place : data.path("places")) {
                String text = (place.path("name").asText() + " " + place.path("address").asText()).toLowerCase(Locale.ROOT);
                double lat = place.path("lat").asDouble();
                double lng = place.path("lng").asDouble();
                if (!text.contains(keywords) || (box != null && !inBox(box, lng, lat))) {
                    continue;
                }
                ObjectNode poi = found.addObject();
                poi.put("id", place.path("id").asText());
                poi.put("name", place.path("name").asText());
                poi.put("address", place.path("address").asText());
                poi.put("cityname", place.path("cityname").asText());
                poi.put("location", lng + "," + lat);
            }
        }
        answer.put("count", String.valueOf(found.size()));
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    // --- send to car

    private void sendToCar(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String vin = path.substring("/api/v1/vehicles/".length(), path.length() - "/pois/send".length());
        if (!"POST".equals(exchange.getRequestMethod())) {
            BackendStub.respond(exchange, 405, null);
            return;
        }
        JsonNode destination;
        try {
            destination = mapper.readTree(BackendStub.body(exchange));
        } catch (IOException e) {
            BackendStub.respond(exchange, 400, "{\"code\":\"INVALID_BODY\"}");
            return;
        }
        if (destination == null || !isNumber(destination.path("latitude")) || !isNumber(destination.path("longitude"))
                || destination.path("name").asText("").isEmpty()) {
            BackendStub.respond(exchange, 400, "{\"code\":\"INVALID_DESTINATION\"}");
            return;
        }
        synchronized (this) {
            sent.put(vin, destination);
        }
        BackendStub.respond(exchange, 200, "{\"status\":\"SENT\"}");
    }

    /** Each car's send-to-car state (ACTIVE, INACTIVE: the service is not activated, UNSUPPORTED). */
    private void sendToCarStates(HttpExchange exchange) throws IOException {
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode list = answer.putArray("sendToCarStatusList");
        data.path("sendToCarStates").fields().forEachRemaining(state ->
                list.addObject().put("vin", state.getKey()).put("status", state.getValue().asText()));
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    // --- vehicle finder

    private void vehicleLocation(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String vin = path.substring("/api/v1/vehicles/".length(), path.length() - "/location".length());
        JsonNode car = data.path("carPositions").path(vin);
        ObjectNode answer = mapper.createObjectNode();
        double userLat = num(exchange.getRequestHeaders().getFirst("lat"));
        double userLon = num(exchange.getRequestHeaders().getFirst("lon"));
        if (!car.has("lat")) {
            answer.put("code", "LOCATION_UNKNOWN");
        } else if (car.path("ignitionOn").asBoolean()) {
            answer.put("code", "IGNITION_ON");
        } else if (distanceMeters(userLat, userLon, car.path("lat").asDouble(), car.path("lng").asDouble())
                > data.path("finderRangeMeters").asDouble(Double.MAX_VALUE)) {
            answer.put("code", "VEHICLE_TOO_FAR_AWAY");
        } else {
            answer.put("code", "SUCCESS");
            answer.put("latitude", car.path("lat").asDouble());
            answer.put("longitude", car.path("lng").asDouble());
            answer.put("heading", car.path("heading").asDouble());
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    // --- POI service

    private synchronized void pois(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring("/api/v1/pois".length());
        String method = exchange.getRequestMethod();
        if (rest.equals("/thirdparty") && "GET".equals(method)) {
            thirdParty(exchange);
        } else if (rest.equals("/query") && "POST".equals(method)) {
            thirdPartyDetails(exchange);
        } else if (rest.isEmpty() && "GET".equals(method) && query(exchange).containsKey("userLat")) {
            carSharing(exchange);
        } else if ((rest.isEmpty() || rest.equals("/")) && "GET".equals(method)) {
            ArrayNode list = mapper.createArrayNode();
            pois.values().forEach(list::add);
            BackendStub.respond(exchange, 200, mapper.writeValueAsString(list));
        } else if ((rest.isEmpty() || rest.equals("/")) && "POST".equals(method)) {
            ObjectNode poi = (ObjectNode) mapper.readTree(BackendStub.body(exchange));
            String id = "poi-" + nextPoiId++;
            poi.put("id", id);
            pois.put(id, poi);
            respondText(exchange, 201, id);
        } else if (rest.startsWith("/") && pois.containsKey(rest.substring(1))) {
            String id = rest.substring(1);
            if ("PUT".equals(method)) {
                ObjectNode poi = (ObjectNode) mapper.readTree(BackendStub.body(exchange));
                poi.put("id", id);
                pois.put(id, poi);
                BackendStub.respond(exchange, 204, null);
            } else if ("DELETE".equals(method)) {
                pois.remove(id);
                BackendStub.respond(exchange, 204, null);
            } else {
                BackendStub.respond(exchange, 405, null);
            }
        } else {
            BackendStub.respond(exchange, 404, "{\"code\":\"NOT_FOUND\"}");
        }
    }

    /** The third-party POIs (EV charging) inside the box given by its top-left and bottom-right. */
    private void thirdParty(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        double[][] box = box(num(query.get("topLeftLon")), num(query.get("topLeftLat")),
                num(query.get("bottomRightLon")), num(query.get("bottomRightLat")));
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode list = answer.putObject("EV_CHARGING").putArray("pois");
        for (JsonNode poi : data.path("thirdPartyPois")) {
            double lat = poi.path("latitude").asDouble();
            double lng = poi.path("longitude").asDouble();
            if (inBox(box, lng, lat)) {
                ObjectNode item = list.addObject();
                item.put("id", poi.path("id").asText());
                item.put("name", poi.path("name").asText());
                item.put("latitude", lat);
                item.put("longitude", lng);
            }
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    /** The car sharing cars inside the box from top-left to bottom-right, nearest to the user first. */
    private void carSharing(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        double[][] box = box(num(query.get("topLeftLon")), num(query.get("topLeftLat")),
                num(query.get("bottomRightLon")), num(query.get("bottomRightLat")));
        double userLat = num(query.get("userLat"));
        double userLon = num(query.get("userLon"));
        List<ObjectNode> cars = new ArrayList<>();
        for (JsonNode car : data.path("carSharing")) {
            double lat = car.path("lat").asDouble();
            double lon = car.path("lon").asDouble();
            if (inBox(box, lon, lat)) {
                ObjectNode item = car.deepCopy();
                item.put("beeline", Math.round(distanceMeters(userLat, userLon, lat, lon) / 10.0) / 100.0);
                cars.add(item);
            }
        }
        cars.sort((a, b) -> Double.compare(a.path("beeline").asDouble(), b.path("beeline").asDouble()));
        ArrayNode list = mapper.createArrayNode();
        cars.forEach(list::add);
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(list));
    }

    /** The taxi radar: the taxis inside the box of the corners p1 and p2. */
    private void taxis(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/v1") || !"GET".equals(exchange.getRequestMethod())) {
            BackendStub.respond(exchange, 404, "{\"code\":\"NOT_FOUND\"}");
            return;
        }
        Map<String, String> query = query(exchange);
        double[][] box = box(num(query.get("p1Lon")), num(query.get("p1Lat")), num(query.get("p2Lon")), num(query.get("p2Lat")));
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode list = answer.putArray("poiList");
        for (JsonNode taxi : data.path("taxis")) {
            JsonNode at = taxi.path("coordinate");
            if (inBox(box, at.path("longitude").asDouble(), at.path("latitude").asDouble())) {
                list.add(taxi);
            }
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    /** The details of the third-party POIs inside the box whose ids the body names (any string of the body). */
    private void thirdPartyDetails(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        double[][] box = box(num(query.get("topLeftLon")), num(query.get("topLeftLat")),
                num(query.get("bottomRightLon")), num(query.get("bottomRightLat")));
        String body = BackendStub.body(exchange);
        ObjectNode answer = mapper.createObjectNode();
        ObjectNode details = answer.putObject("EV_CHARGING");
        ArrayNode list = details.putArray("pois");
        for (JsonNode poi : data.path("thirdPartyPois")) {
            if (body.contains("\"" + poi.path("id").asText() + "\"")
                    && inBox(box, poi.path("longitude").asDouble(), poi.path("latitude").asDouble())) {
                list.add(poi);
            }
        }
        details.put("status", list.size() == 0 ? 404 : 200);
        details.put("message", list.size() == 0 ? "no such POI" : "OK");
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    // --- moovel

    /** The trips from origin to destination, one for each offer of the data file. */
    private void trips(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonNode moovel = data.path("moovel");
        if (!moovel.path("apiKey").asText().equals(query.get("apikey"))) {
            BackendStub.respond(exchange, 401, "{\"error\":\"invalid apikey\"}");
            return;
        }
        double[] from = lngLat(query.get("origin"));
        double[] to = lngLat(query.get("destination"));
        if (from == null || to == null) {
            BackendStub.respond(exchange, 400, "{\"error\":\"origin and destination are required\"}");
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode trips = answer.putArray("trips");
        double meters = distanceMeters(from[1], from[0], to[1], to[0]) * data.path("detourFactor").asDouble(1.0);
        long now = System.currentTimeMillis();
        for (JsonNode offer : moovel.path("offers")) {
            if (!inServiceArea(from) || !inServiceArea(to) || meters > offer.path("maxMeters").asDouble(Double.MAX_VALUE)) {
                continue;
            }
            String departure = time(now + offer.path("waitMinutes").asLong() * 60000);
            String arrival = time(now + offer.path("waitMinutes").asLong() * 60000
                    + Math.round(meters / (offer.path("kmh").asDouble() / 3.6) * 1000));
            ObjectNode trip = trips.addObject();
            trip.putObject("origin").put("lat", from[1]).put("lon", from[0]);
            trip.putObject("destination").put("lat", to[1]).put("lon", to[0]);
            trip.put("departureTime", departure);
            trip.put("arrivalTime", arrival);
            trip.put("distance", Math.round(meters));
            ObjectNode step = trip.putArray("steps").addObject();
            step.put("departureTime", departure);
            step.put("arrivalTime", arrival);
            step.put("distance", Math.round(meters));
            step.put("mode", offer.path("mode").asText());
            step.put("vehicleType", offer.path("vehicleType").asText());
            step.put("vehicleLabel", offer.path("label").asText());
            if (offer.has("perKm")) {
                trip.putObject("price")
                        .put("value", Math.round((offer.path("baseFare").asDouble() + offer.path("perKm").asDouble() * meters / 1000) * 100) / 100.0)
                        .put("currency", offer.path("currency").asText())
                        .put("priceType", "APPROXIMATE");
            }
            trip.putObject("deeplinks").put("android", "moovel://trip?origin=" + point(from) + "&destination=" + point(to)
                    + "&mode=" + offer.path("mode").asText());
            trip.put("dataProvider", offer.path("provider").asText());
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    /** UTC, to the second: "2020-01-31T08:05:00Z". */
    private static String time(long millis) {
        return java.time.Instant.ofEpochMilli(millis).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    // --- shared links

    /** The place of the data file whose field holds the value, or null. */
    private JsonNode place(String field, String value) {
        for (JsonNode place : data.path("places")) {
            if (place.path(field).asText().equals(value)) {
                return place;
            }
        }
        return null;
    }

    /** A short link: a redirect to the venue's or the place's page. */
    private void shortLink(HttpExchange exchange, String link) throws IOException {
        JsonNode target = data.path("shortLinks").path(link);
        boolean venue = target.has("venue");
        JsonNode place = venue ? place("foursquareId", target.path("venue").asText()) : place("id", target.path("place").asText());
        if (!exchange.getRequestURI().getPath().equals("/" + link) || place == null) {
            respondText(exchange, 404, "no such link");
            return;
        }
        String name = place.path("name").asText();
        exchange.getResponseHeaders().set("Location", venue
                ? "/v/" + name.toLowerCase(Locale.ROOT).replace(' ', '-') + "/" + place.path("foursquareId").asText()
                : "/share?p=" + place.path("id").asText() + "," + place.path("lat").asDouble() + ","
                        + place.path("lng").asDouble() + "," + java.net.URLEncoder.encode(name, "UTF-8"));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** A venue's page (/v/{name}/{venue id}) or a place's (/share?p={id},...): its name, for a known one. */
    private void sharedPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String p = query(exchange).getOrDefault("p", "");
        JsonNode place = path.startsWith("/v/") ? place("foursquareId", path.substring(path.lastIndexOf('/') + 1))
                : path.equals("/share") ? place("id", p.split(",")[0]) : null;
        if (place == null) {
            respondText(exchange, 404, "no such place");
            return;
        }
        respondText(exchange, 200, place.path("name").asText());
    }

    /** The Foursquare venue API: the place of the venue id. */
    private void venue(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String id = exchange.getRequestURI().getPath().substring("/v2/venues/".length());
        if (query.get("client_id") == null || query.get("v") == null) {
            BackendStub.respond(exchange, 401, "{\"meta\":{\"code\":401,\"errorType\":\"invalid_auth\"}}");
            return;
        }
        JsonNode place = place("foursquareId", id);
        if (place == null) {
            BackendStub.respond(exchange, 400, "{\"meta\":{\"code\":400,\"errorType\":\"param_error\",\"errorDetail\":"
                    + mapper.writeValueAsString("Value " + id + " is invalid for venue id") + "}}");
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.putObject("meta").put("code", 200);
        ObjectNode venue = answer.putObject("response").putObject("venue");
        venue.put("id", id);
        venue.put("name", place.path("name").asText());
        ObjectNode location = venue.putObject("location");
        location.put("lat", place.path("lat").asDouble());
        location.put("lng", place.path("lng").asDouble());
        location.putArray("formattedAddress").add(place.path("address").asText()).add(place.path("cityname").asText());
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(answer));
    }

    // --- helpers

    private static void respondText(HttpExchange exchange, int status, String text) throws IOException {
        BackendStub.send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** "lng,lat" as {lng, lat}; null when malformed. */
    static double[] lngLat(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "lng,lat|lng,lat" as the box {{west, south}, {east, north}}; null when absent or malformed. */
    private static double[][] box(String polygon) {
        if (polygon == null || polygon.isEmpty()) {
            return null;
        }
        List<double[]> corners = new ArrayList<>();
        for (String corner : polygon.split("\\|")) {
            double[] point = lngLat(corner);
            if (point == null) {
                return null;
            }
            corners.add(point);
        }
        if (corners.size() < 2) {
            return null;
        }
        return box(corners.get(0)[0], corners.get(0)[1], corners.get(1)[0], corners.get(1)[1]);
    }

    /** The box {{west, south}, {east, north}} of two opposite corners. */
    private static double[][] box(double lng1, double lat1, double lng2, double lat2) {
        return new double[][]{{Math.min(lng1, lng2), Math.min(lat1, lat2)}, {Math.max(lng1, lng2), Math.max(lat1, lat2)}};
    }

    private static boolean inBox(double[][] box, double lng, double lat) {
        return lng >= box[0][0] && lng <= box[1][0] && lat >= box[0][1] && lat <= box[1][1];
    }

    private boolean inServiceArea(double[] lngLat) {
        JsonNode area = data.path("serviceArea");
        return lngLat[1] >= area.path("south").asDouble() && lngLat[1] <= area.path("north").asDouble()
                && lngLat[0] >= area.path("west").asDouble() && lngLat[0] <= area.path("east").asDouble();
    }

    private static String point(double[] lngLat) {
        return lngLat[0] + "," + lngLat[1];
    }

    private static double num(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isNumber(JsonNode node) {
        if (node.isNumber()) {
            return true;
        }
        try {
            Double.parseDouble(node.asText(""));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Great-circle distance in metres. */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
