/*
 * Stand-in for the parking providers (off-street garages, on-street zones, real-time free spots,
 * parking transactions) and, as a plain stand-in, the parking billing service. Not the real
 * services: each answer is computed from the request (bounding box, time, user) and the small
 * data file stubs/data/parking.json.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ParkingEndpoints implements BackendStub.Endpoints {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Users with a payment method on file; empty unless a test's own call adds one. */
    private static final Set<String> PAYING_USERS = ConcurrentHashMap.newKeySet();

    /** Billing stand-in: marks the user as having a payment method (tests only). */
    public static void setPaymentMethodOnFile(String ciamId, boolean onFile) {
        if (onFile) {
            PAYING_USERS.add(ciamId);
        } else {
            PAYING_USERS.remove(ciamId);
        }
    }

    @Override
    public void install(BackendStub backend) {
        backend.handle("/parking/v1/offstreet", this::offstreet);
        backend.handle("/oaa/v1/spaces", this::onstreet);
        backend.handle("/search/mb/v1/free-spots", this::realtime);
        backend.handle("/api/v1/reservation/mma/ongoingTransactions", this::transactions);
        backend.handle("/api/v1/reservation/mma/bookings", this::transactions);
        backend.handle("/api/v1/reservation/mma/checkBookingPrerequisites", this::prerequisites);
    }

    private static JsonNode data() throws IOException {
        return MAPPER.readTree(BackendStub.data("parking.json"));
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.put(key, value);
                } catch (IllegalArgumentException | IOException e) {
                    // a malformed pair is skipped
                }
            }
        }
        return query;
    }

    /** The request's box: top-left and bottom-right corners, in any order. */
    private static final class Box {
        final double minLat;
        final double maxLat;
        final double minLng;
        final double maxLng;

        Box(Map<String, String> q, String latTl, String lngTl, String latBr, String lngBr) {
            double a = Double.parseDouble(q.get(latTl));
            double b = Double.parseDouble(q.get(latBr));
            double c = Double.parseDouble(q.get(lngTl));
            double d = Double.parseDouble(q.get(lngBr));
            minLat = Math.min(a, b);
            maxLat = Math.max(a, b);
            minLng = Math.min(c, d);
            maxLng = Math.max(c, d);
        }

        boolean contains(double lat, double lng) {
            return lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng;
        }
    }

    private static Box box(HttpExchange exchange, String latTl, String lngTl, String latBr, String lngBr)
            throws IOException {
        try {
            return new Box(query(exchange), latTl, lngTl, latBr, lngBr);
        } catch (RuntimeException e) {
            BackendStub.respond(exchange, 400, "{\"errorCode\":\"MISSING_PARAMETER\",\"errorMessage\":\"bounding box\"}");
            return null;
        }
    }

    private void offstreet(HttpExchange exchange) throws IOException {
        Box box = box(exchange, "lat_tl", "long_tl", "lat_br", "long_br");
        if (box == null) {
            return;
        }
        ArrayNode items = MAPPER.createArrayNode();
        for (JsonNode g : data().get("garages")) {
            if (!box.contains(g.get("lat").asDouble(), g.get("lng").asDouble())) {
                continue;
            }
            ObjectNode item = items.addObject();
            item.put("id", g.get("id").asText());
            item.put("name", g.get("name").asText());
            item.put("autoEnabled", g.get("autoEnabled").asBoolean());
            ObjectNode position = item.putObject("position");
            ObjectNode address = position.putObject("address");
            address.put("street", g.get("street").asText());
            address.put("streetNo", g.get("streetNo").asText());
            address.put("postalCode", g.get("postalCode").asText());
            address.put("city", g.get("city").asText());
            address.put("countryCode", g.get("countryCode").asText());
            ObjectNode coordinates = position.putObject("coordinates");
            coordinates.put("latitude", g.get("lat").asDouble());
            coordinates.put("longitude", g.get("lng").asDouble());
        }
        ObjectNode body = MAPPER.createObjectNode();
        body.set("items", items);
        BackendStub.respond(exchange, 200, body.toString());
    }

    private void onstreet(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String spotId = path.replaceFirst("^/oaa/v1/spaces/?", "");
        Box box = spotId.isEmpty() ? box(exchange, "lat_tl", "lng_tl", "lat_br", "lng_br") : null;
        if (spotId.isEmpty() && box == null) {
            return;
        }
        ArrayNode spaces = MAPPER.createArrayNode();
        for (JsonNode z : data().get("zones")) {
            boolean wanted = spotId.isEmpty() ? anyPointIn(z.get("polyline"), box) : spotId.equals(z.get("id").asText());
            if (!wanted) {
                continue;
            }
            ObjectNode space = spaces.addObject();
            space.put("id", z.get("id").asText());
            space.put("street", z.get("street").asText());
            space.put("city", z.get("city").asText());
            space.put("postcode", z.get("postcode").asText());
            space.put("country", z.get("country").asText());
            int capacity = z.get("capacity").asInt();
            int free = z.get("free").asInt();
            space.put("totalcapacity", capacity);
            ObjectNode realtime = space.putObject("realtime");
            realtime.put("indicator", indicator(free, capacity));
            realtime.put("freecapacity", free);
            realtime.put("probetime", Instant.now().toString());
            ObjectNode geometry = space.putObject("geometry");
            ArrayNode polyline = geometry.putArray("polyline");
            double latSum = 0;
            double lngSum = 0;
            for (JsonNode p : z.get("polyline")) {
                polyline.addObject().put("lat", p.get(0).asDouble()).put("lng", p.get(1).asDouble());
                latSum += p.get(0).asDouble();
                lngSum += p.get(1).asDouble();
            }
            int n = z.get("polyline").size();
            geometry.putObject("position").put("lat", latSum / n).put("lng", lngSum / n);
            space.set("openinghours", z.get("openinghours"));
            space.set("restrictions", z.get("restrictions"));
            ObjectNode prices = space.putObject("priceschema");
            prices.put("currency", "EUR");
            prices.put("price_per_hour", z.get("price").asText());
            prices.putArray("text").add(z.get("price").asText());
        }
        ObjectNode body = MAPPER.createObjectNode();
        body.set("spaces", spaces);
        BackendStub.respond(exchange, 200, body.toString());
    }

    /** More than half free is HIGH, more than a fifth MID, else LOW. */
    static String indicator(int free, int capacity) {
        if (capacity <= 0) {
            return "UNKNOWN";
        }
        double share = (double) free / capacity;
        return share > 0.5 ? "HIGH" : share > 0.2 ? "MID" : "LOW";
    }

    private static boolean anyPointIn(JsonNode polyline, Box box) {
        for (JsonNode p : polyline) {
            if (box.contains(p.get(0).asDouble(), p.get(1).asDouble())) {
                return true;
            }
        }
        return false;
    }

    private void realtime(HttpExchange exchange) throws IOException {
        Box box = box(exchange, "lat_tl", "lon_tl", "lat_br", "lon_br");
        if (box == null) {
            return;
        }
        Map<String, String> q = query(exchange);
        int offset = 0;
        try {
            offset = Integer.parseInt(q.getOrDefault("event_offset", ""));
        } catch (NumberFormatException e) {
            // an empty offset asks for every event
        }
        long now = System.currentTimeMillis();
        ArrayNode events = MAPPER.createArrayNode();
        int index = 0;
        for (JsonNode s : data().get("spots")) {
            index++;
            if (index <= offset || !box.contains(s.get("lat").asDouble(), s.get("lng").asDouble())) {
                continue;
            }
            ObjectNode event = events.addObject();
            event.put("id", s.get("id").asText());
            event.putObject("location").put("latitude", s.get("lat").asDouble()).put("longitude", s.get("lng").asDouble());
            event.put("timestamp", now);
            event.put("timestampReceived", now);
            event.put("size", s.get("size").asText());
            ObjectNode details = event.putObject("details");
            details.put("source", "stub");
            for (String key : new String[]{"name", "street", "houseNumber", "postcode", "city", "country"}) {
                details.put(key, s.get(key).asText());
            }
        }
        ObjectNode body = MAPPER.createObjectNode();
        body.set("events", events);
        body.put("eventOffset", index);
        body.put("timestamp", Instant.ofEpochMilli(now).toString());
        body.put("timeToLive", 60);
        BackendStub.respond(exchange, 200, body.toString());
    }

    private void transactions(HttpExchange exchange) throws IOException {
        String ciamId = exchange.getRequestHeaders().getFirst("ciamID");
        Map<String, String> q = query(exchange);
        Instant now;
        try {
            now = Instant.parse(q.get("currentDateTime"));
        } catch (RuntimeException e) {
            now = Instant.now();
        }
        JsonNode data = data();
        ObjectNode body = MAPPER.createObjectNode();
        ArrayNode past = body.putArray("pastTransactions");
        ArrayNode current = body.putArray("currentTransactions");
        ArrayNode upcoming = body.putArray("upcomingTransactions");
        for (JsonNode t : data.get("transactions")) {
            if (!t.get("ciamId").asText().equals(ciamId)) {
                continue;
            }
            Instant start = Instant.parse(t.get("start").asText());
            Instant end = Instant.parse(t.get("end").asText());
            ArrayNode into = end.isBefore(now) ? past : start.isAfter(now) ? upcoming : current;
            ObjectNode tx = transaction(t, garage(data, t.get("garageId").asText()), start, end);
            tx.put("confirmationPDFURL", "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + "/passes/" + t.get("bookingId").asText() + ".pdf");
            into.add(tx);
        }
        BackendStub.respond(exchange, 200, body.toString());
    }

    private static JsonNode garage(JsonNode data, String id) {
        for (JsonNode g : data.get("garages")) {
            if (g.get("id").asText().equals(id)) {
                return g;
            }
        }
        return MAPPER.createObjectNode();
    }

    private static ObjectNode transaction(JsonNode t, JsonNode garage, Instant start, Instant end) {
        ObjectNode tx = MAPPER.createObjectNode();
        tx.put("ciamId", t.get("ciamId").asText());
        tx.put("applicationName", "OFFSTREET");
        tx.put("startTime", start.toString());
        tx.put("endTime", end.toString());
        tx.put("duration", (int) ((end.getEpochSecond() - start.getEpochSecond()) / 60));
        tx.put("price", String.valueOf(t.get("price").asDouble()));
        tx.put("externalBookingId", t.get("bookingId").asText());
        tx.put("confirmationPDFURL", "");
        tx.put("cancelByUTCTime", start.toString());
        tx.put("transactionStatus", "BOOKED");
        tx.put("carIdentificationId", "");
        tx.put("startTimeLocal", start.toString());
        tx.put("stopTimeLoacl", end.toString());
        tx.put("priceText", String.format(java.util.Locale.ROOT, "%.2f %s", t.get("price").asDouble(), t.get("currency").asText()));
        ObjectNode space = tx.putObject("parkingSpace");
        space.put("garageId", t.get("garageId").asText());
        space.put("parkingSpaceName", garage.path("name").asText(""));
        ObjectNode address = space.putObject("parkingSpaceAddress");
        address.put("buildingNo", garage.path("streetNo").asText(""));
        address.put("city", garage.path("city").asText(""));
        address.put("country", garage.path("countryCode").asText(""));
        address.put("state", "");
        address.put("street", garage.path("street").asText(""));
        address.put("zipCode", garage.path("postalCode").asText(""));
        return tx;
    }

    /** Billing stand-in: a booking needs a payment method on file, which no user has by default. */
    private void prerequisites(HttpExchange exchange) throws IOException {
        String ciamId = exchange.getRequestHeaders().getFirst("ciamID");
        if (ciamId == null || !PAYING_USERS.contains(ciamId)) {
            BackendStub.respond(exchange, 400, "{\"errors\":[{\"errorCode\":\"ERR_NO_PAYMENT_INFORMATION\","
                    + "\"message\":\"no payment method on file\",\"url\":\"\"}]}");
            return;
        }
        BackendStub.respond(exchange, 200, "{\"result\":\"OK\",\"provider\":\"stub\",\"linkToC\":\"\","
                + "\"restrictionDays\":30,\"restrictionText\":\"\"}");
    }
}
