/*
 * Stand-in for the parking providers (off-street garages, on-street zones, real-time free spots,
 * parking transactions, quotes and bookings, each booking's pass, on-street parking paid by the
 * hour in a zone with payment providers) and, as a plain stand-in, the parking billing service.
 * Not the real services: each answer is computed from the request (bounding box, time, user) and
 * the small data file stubs/data/parking.json.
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
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ParkingEndpoints implements BackendStub.Endpoints {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Users with a payment method on file. Nothing here adds one: it stays empty (every user
     * unpaid) unless a test adds a user to this set itself.
     */
    private static final Set<String> PAYING_USERS = ConcurrentHashMap.newKeySet();

    /** Each car's on-street parking under way (by vin): its start and its zone's currency and rate. */
    private final Map<String, ObjectNode> onstreetParkings = new ConcurrentHashMap<>();

    /** Quotes given (by reference) and the bookings made here, each as a transaction of data. */
    private final Map<String, ObjectNode> quotes = new ConcurrentHashMap<>();
    private final List<JsonNode> bookings = new CopyOnWriteArrayList<>();

    @Override
    public void install(BackendStub backend) {
        backend.handle("/parking/v1/offstreet", this::offstreet);
        backend.handle("/oaa/v1/spaces", this::onstreet);
        backend.handle("/search/mb/v1/free-spots", this::realtime);
        backend.handle("/api/v1/reservation/mma/ongoingTransactions", this::transactions);
        backend.handle("/api/v1/reservation/mma/bookings", this::transactions);
        backend.handle("/api/v1/reservation/mma/checkBookingPrerequisites", this::prerequisites);
        backend.handle("/api/v1/reservation/mma/createQuote", this::createQuote);
        backend.handle("/api/v1/reservation/mma/createBooking", this::createBooking);
        backend.handle("/passes/", this::pass);
        backend.handle("/api/onstreetpayment/mma/v1/permission", this::onstreetPermission);
        backend.handle("/api/onstreetpayment/mma/v1/parking", this::onstreetParking);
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
            details(item.putObject("details"), g);
            if (g.has("booking")) {
                ObjectNode provider = item.putObject("bookingapi").putArray("providers").addObject();
                provider.put("id", g.get("booking").get("provider").asText());
                provider.put("name", g.get("booking").get("name").asText());
                provider.put("locationId", g.get("booking").get("locationId").asText());
                provider.put("cancellationNotice", g.get("booking").get("cancellationNotice").asText());
                provider.put("img", "");
            }
        }
        ObjectNode body = MAPPER.createObjectNode();
        body.set("items", items);
        BackendStub.respond(exchange, 200, body.toString());
    }

    /** A garage's prices, opening hours (open now in its own time zone) and free spaces. */
    private static void details(ObjectNode details, JsonNode g) {
        ObjectNode payment = details.putObject("payment");
        payment.set("methods", g.get("methods"));
        ArrayNode summaries = payment.putArray("tariffSummaries");
        for (JsonNode t : g.get("tariffs")) {
            ObjectNode summary = summaries.addObject();
            summary.set("daysOfWeek", t.get("days"));
            ArrayNode groups = summary.putArray("priceGroupList");
            for (JsonNode p : t.get("prices")) {
                ObjectNode group = groups.addObject();
                group.put("tariffType", "STANDARD");
                group.put("minutes", p.get("minutes").asInt());
                group.put("amountMin", p.get("price").asDouble());
                group.put("currency", g.get("currency").asText());
                group.put("formattedPriceMin", String.format(Locale.ROOT, "%.2f %s", p.get("price").asDouble(), g.get("currency").asText()));
            }
        }
        ObjectNode hours = details.putObject("businessHours");
        boolean allDay = g.path("open24x7").asBoolean(false);
        hours.put("open24x7", allDay);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(g.get("timeZone").asText()));
        String today = now.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(Locale.ROOT);
        boolean open = allDay;
        ArrayNode regular = hours.putArray("regular");
        for (JsonNode h : g.path("hours")) {
            ObjectNode entry = regular.addObject();
            entry.set("daysOfWeek", h.get("days"));
            entry.putObject("time").put("from", h.get("from").asText()).put("to", h.get("to").asText());
            LocalTime time = now.toLocalTime();
            for (JsonNode day : h.get("days")) {
                open |= day.asText().equals(today) && !time.isBefore(LocalTime.parse(h.get("from").asText()))
                        && time.isBefore(LocalTime.parse(h.get("to").asText()));
            }
        }
        hours.put("openNow", open);
        ObjectNode availabilities = details.putObject("availabilities");
        int capacity = g.get("capacity").asInt();
        int free = g.get("free").asInt();
        availabilities.put("totalSpaces", capacity);
        availabilities.put("freeSpaces", free);
        availabilities.put("freeSpacesAvailable", free > 0);
        availabilities.put("vacancyLevel", indicator(free, capacity).toLowerCase(Locale.ROOT));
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
            prices.put("currency", z.get("currency").asText());
            prices.put("price_per_hour", z.get("price").asText());
            prices.putArray("text").add(z.get("tariff").asText()).add(z.get("price").asText()); // a heading, then a line per price
            for (JsonNode p : z.path("paymentProviders")) {
                ObjectNode provider = (ObjectNode) p.deepCopy();
                provider.put("locationid", z.get("id").asText());
                space.with("paymentapi").withArray("providers").add(provider);
            }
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
        for (JsonNode t : all(data)) {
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

    /** The transactions in the data and the bookings made here. */
    private List<JsonNode> all(JsonNode data) {
        List<JsonNode> all = new ArrayList<>();
        data.get("transactions").forEach(all::add);
        all.addAll(bookings);
        return all;
    }

    /** A booking's pass (/passes/{bookingId}.pdf): a one-page PDF naming the booking, its garage and its times. */
    private void pass(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().replaceFirst("^/passes/(.*)\\.pdf$", "$1");
        JsonNode data = data();
        for (JsonNode t : all(data)) {
            if (t.get("bookingId").asText().equals(id)) {
                BackendStub.send(exchange, 200, "application/pdf", SettingsEndpoints.pdf("Parking pass " + id + ": "
                        + garage(data, t.get("garageId").asText()).path("name").asText() + ", " + t.get("start").asText() + " - " + t.get("end").asText()));
                return;
            }
        }
        BackendStub.respond(exchange, 404, null);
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
        tx.put("applicationName", "Offstreet");
        tx.put("startTime", start.toString());
        tx.put("endTime", end.toString());
        tx.put("duration", (int) ((end.getEpochSecond() - start.getEpochSecond()) / 60));
        tx.put("price", String.valueOf(t.get("price").asDouble()));
        tx.put("externalBookingId", t.get("bookingId").asText());
        tx.put("confirmationPDFURL", "");
        // the garage's cancellation notice (minutes) before the start
        tx.put("cancelByUTCTime", start.minusSeconds(60 * garage.path("booking").path("cancellationNotice").asLong(0)).toString());
        tx.put("transactionStatus", "BOOKED");
        tx.put("carIdentificationId", "");
        tx.put("startTimeLocal", start.toString());
        tx.put("stopTimeLoacl", end.toString());
        tx.put("priceText", String.format(Locale.ROOT, "%.2f %s", t.get("price").asDouble(), t.get("currency").asText()));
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
        if (!paying(exchange)) {
            return;
        }
        BackendStub.respond(exchange, 200, "{\"result\":\"OK\",\"provider\":\"stub\",\"linkToC\":\"\","
                + "\"restrictionDays\":30,\"restrictionText\":\"\"}");
    }

    /** Answers the billing's refusal unless the request's user has a payment method on file. */
    private static boolean paying(HttpExchange exchange) throws IOException {
        String ciamId = exchange.getRequestHeaders().getFirst("ciamID");
        if (ciamId == null || !PAYING_USERS.contains(ciamId)) {
            error(exchange, "ERR_NO_PAYMENT_INFORMATION", "no payment method on file");
            return false;
        }
        return true;
    }

    private static void error(HttpExchange exchange, String code, String message) throws IOException {
        ObjectNode body = MAPPER.createObjectNode();
        body.putArray("errors").addObject().put("errorCode", code).put("message", message).put("url", "");
        BackendStub.respond(exchange, 400, body.toString());
    }

    /**
     * A quote for a bookable garage and a stay: the stay's whole days at the day rate and the rest
     * by the hour (begun hours), at most the day rate.
     */
    private void createQuote(HttpExchange exchange) throws IOException {
        JsonNode request = MAPPER.readTree(exchange.getRequestBody());
        JsonNode g = garage(data(), request.path("garage_id").asText());
        Instant start;
        Instant stop;
        try {
            start = Instant.parse(request.path("startTime").asText());
            stop = Instant.parse(request.path("stopTime").asText());
        } catch (RuntimeException e) {
            error(exchange, "INVALID_DATETIME_FORMAT", "start or stop time");
            return;
        }
        if (!g.has("booking")) {
            error(exchange, "ERR_BOOKING_LOCATION_INVALID", "garage takes no bookings");
            return;
        }
        if (start.isBefore(Instant.now())) {
            error(exchange, "INVALID_PARAMETER", "start datetime should be greater than current datetime");
            return;
        }
        if (!stop.isAfter(start)) {
            error(exchange, "INVALID_PARAMETER", "stop datetime should be greater than start datetime");
            return;
        }
        long minutes = (stop.getEpochSecond() - start.getEpochSecond() + 59) / 60;
        double hour = Double.NaN;
        double day = Double.NaN;
        for (JsonNode p : g.get("tariffs").get(0).get("prices")) {
            hour = p.get("minutes").asInt() == 60 ? p.get("price").asDouble() : hour;
            day = p.get("minutes").asInt() == 1440 ? p.get("price").asDouble() : day;
        }
        double hours = Math.ceil((minutes % 1440) / 60.0) * hour;
        double price = Double.isNaN(day) ? Math.ceil(minutes / 60.0) * hour
                : Double.isNaN(hour) ? Math.ceil(minutes / 1440.0) * day
                : minutes / 1440 * day + Math.min(hours, minutes % 1440 == 0 ? 0 : day);
        String currency = g.get("currency").asText();
        ZoneId zone = ZoneId.of(g.get("timeZone").asText());
        ObjectNode quote = MAPPER.createObjectNode();
        quote.put("quote_reference", "q-" + (quotes.size() + 1));
        quote.put("location_id", g.get("booking").get("locationId").asInt());
        quote.put("currency", currency);
        quote.put("price", price);
        quote.put("price_text", String.format(Locale.ROOT, "%.2f %s", price, currency));
        quote.put("start_time_utc", start.toString());
        quote.put("start_time_local", start.atZone(zone).toLocalDateTime().toString());
        quote.put("stop_time_utc", stop.toString());
        quote.put("stop_time_local", stop.atZone(zone).toLocalDateTime().toString());
        quote.put("cancellation_notice", g.get("booking").get("cancellationNotice").asInt());
        quote.put("requires_print_pass", false);
        quote.put("requires_display_pass", true);
        quote.put("garage_id", g.get("id").asText());
        quotes.put(quote.get("quote_reference").asText(), quote);
        BackendStub.respond(exchange, 200, quote.toString());
    }

    /** Books a quoted stay for a paying user; the booking then is one of the user's transactions. */
    private void createBooking(HttpExchange exchange) throws IOException {
        JsonNode request = MAPPER.readTree(exchange.getRequestBody());
        if (!paying(exchange)) {
            return;
        }
        ObjectNode quote = quotes.get(request.path("quoteReference").asText());
        if (quote == null || quote.get("location_id").asInt() != request.path("garageId").asInt()) {
            error(exchange, "ERR_BOOKING_QUOTE_REFERENCE_INVALID", "no such quote");
            return;
        }
        ObjectNode booking = MAPPER.createObjectNode();
        booking.put("ciamId", exchange.getRequestHeaders().getFirst("ciamID"));
        booking.put("bookingId", "b-" + quote.get("quote_reference").asText());
        booking.put("garageId", quote.get("garage_id").asText());
        booking.put("start", quote.get("start_time_utc").asText());
        booking.put("end", quote.get("stop_time_utc").asText());
        booking.put("price", quote.get("price").asDouble());
        booking.put("currency", quote.get("currency").asText());
        bookings.add(booking);
        BackendStub.respond(exchange, 200, "{\"successMessage\":\"booked\"}");
    }

    /** The on-street payment's own refusal: its error code (the codes the app knows). */
    private static void onstreetError(HttpExchange exchange, int status, String code) throws IOException {
        BackendStub.respond(exchange, status, MAPPER.createObjectNode().put("code", code).put("message", code).toString());
    }

    /** Whether the user the request's access token was issued to has a payment method (the billing knows users by ciamId). */
    private static boolean payingUserSignedIn(HttpExchange exchange) throws IOException {
        return PAYING_USERS.contains(String.valueOf(ShellEndpoints.ciamIdOf(ShellEndpoints.signedInUser(exchange))));
    }

    /** Whether the user may pay on-street parking: VALID with a payment method on file, else why not. */
    private void onstreetPermission(HttpExchange exchange) throws IOException {
        ObjectNode permission = MAPPER.createObjectNode();
        if (payingUserSignedIn(exchange)) {
            permission.put("status", "VALID");
        } else {
            permission.put("status", "INVALID");
            permission.putArray("causes").add("INVALID_MERCEDESPAY_ASSET");
        }
        BackendStub.respond(exchange, 200, permission.toString());
    }

    /**
     * POST starts the car's parking in the zone of the body's locationId (a zone with payment
     * providers, for a paying user); DELETE stops it: each begun hour at the zone's hourly rate.
     */
    private void onstreetParking(HttpExchange exchange) throws IOException {
        String vin = exchange.getRequestHeaders().getFirst("FinOrVin");
        if ("DELETE".equals(exchange.getRequestMethod())) {
            ObjectNode parking = vin == null ? null : onstreetParkings.remove(vin);
            if (parking == null) {
                onstreetError(exchange, 400, "parking.transaction.notfound");
                return;
            }
            Instant start = Instant.parse(parking.get("startTimeUtc").asText());
            Instant stop = Instant.now().truncatedTo(ChronoUnit.SECONDS); // whole seconds, as the app reads the times
            long hours = Math.max(1, (stop.getEpochSecond() - start.getEpochSecond() + 3599) / 3600);
            double price = hours * parking.get("hourly").asDouble();
            parking.remove("hourly");
            parking.put("status", "STOPPED");
            parking.put("stopTimeUtc", stop.toString());
            parking.put("price", String.format(Locale.ROOT, "%.2f", price));
            parking.put("priceText", String.format(Locale.ROOT, "%.2f %s", price, parking.get("priceCurrency").asText()));
            BackendStub.respond(exchange, 200, parking.toString());
            return;
        }
        if (!payingUserSignedIn(exchange)) {
            onstreetError(exchange, 403, "unauthorized");
            return;
        }
        String zoneId = MAPPER.readTree(exchange.getRequestBody()).path("locationId").asText();
        JsonNode zone = null;
        for (JsonNode z : data().get("zones")) {
            zone = z.get("id").asText().equals(zoneId) && z.path("paymentProviders").size() > 0 ? z : zone;
        }
        if (zone == null || vin == null) {
            onstreetError(exchange, 400, "client.parameter.invalid");
            return;
        }
        ObjectNode parking = MAPPER.createObjectNode();
        parking.put("status", "STARTED");
        parking.put("startTimeUtc", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        parking.put("priceCurrency", zone.get("currency").asText());
        parking.put("hourly", zone.get("hourly").asDouble());
        if (onstreetParkings.putIfAbsent(vin, parking) != null) {
            onstreetError(exchange, 400, "parking.transaction.alreadyinprogress");
            return;
        }
        ObjectNode answer = parking.deepCopy();
        answer.remove("hourly");
        BackendStub.respond(exchange, 200, answer.toString());
    }
}
