/*
 * Stand-in for the EV charging kit's servers (not the real services): the charging-station
 * provider (stations by location, by bounding box and by EVSE id) and the e-mobility service
 * provider (personal tariffs, estimated costs, residual volumes, unpaid bills, charging records
 * and months, and charging sessions, and the web pages the kit opens: a charge's summary, a
 * station's ratings and the account's invoices), and the stations' photos (one placeholder image,
 * stubs/data/station-photo.png, at each address the data names). Every answer is computed from
 * the request and the small data file stubs/data/evcore.json (an estimate from the car's own
 * data); starting and stopping a charge drive the plain session stand-in EvChargingSessionStandIn.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EvCoreEndpoints implements BackendStub.Endpoints {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern STATIONS = Pattern.compile("/vehicles/([^/]+)/evchargingstations/v1/(location/([^/]+)|locations|entities/locations)");
    private static final Pattern PRICING = Pattern.compile("/pricing/v1/vehicles/([^/]+)/(nav/unpaid-bills/([^/]+)|availableMonths/([^/]+)|personaltariffs|estimatedcosts|residual-volumes|cdrs)");
    private static final Pattern CHARGING = Pattern.compile("/charging/v1/vehicles/([^/]+)/(chargingsessions/([^/]+)|chargingsession/start|chargingsession/stop)");

    /** The charging sessions this stand-in runs (one per account). */
    public static final EvChargingSessionStandIn SESSIONS = new EvChargingSessionStandIn();

    private JsonNode data;

    @Override
    public void install(BackendStub backend) {
        backend.handle("/vehicles/", exchange -> answer(exchange, STATIONS));
        backend.handle("/pricing/", exchange -> answer(exchange, PRICING));
        backend.handle("/charging/", exchange -> answer(exchange, CHARGING));
        backend.handle("/images/", this::image);
        backend.handle("/emsp/", this::page);
    }

    /** A station photo the data names (its address on this stand-in): the placeholder image. */
    private void image(HttpExchange exchange) throws IOException {
        String named = "{base}" + exchange.getRequestURI().getPath() + "\"";
        if (!data().path("locations").toString().contains(named)) {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        BackendStub.send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs", "data", "station-photo.png")));
    }

    private synchronized JsonNode data() throws IOException {
        if (data == null) {
            data = JSON.readTree(BackendStub.data("evcore.json"));
        }
        return data;
    }

    private void answer(HttpExchange exchange, Pattern pattern) throws IOException {
        Matcher m = pattern.matcher(exchange.getRequestURI().getPath());
        if (!m.matches()) {
            BackendStub.respond(exchange, 404, error("404", "no such resource"));
            return;
        }
        String body = BackendStub.body(exchange);
        JsonNode request = body.isEmpty() ? JSON.createObjectNode() : JSON.readTree(body);
        String what = m.group(2);
        JsonNode reply;
        int status = 200;
        if (pattern == STATIONS) {
            if (what.startsWith("location/")) {
                reply = location(m.group(3));
                if (reply == null) {
                    BackendStub.respond(exchange, 404, error("404", "location not found"));
                    return;
                }
            } else if (what.equals("locations")) {
                reply = locationsInBox(query(exchange, "bbox"));
            } else {
                reply = locationsWithEvses(request.path("cpoEvseIds"));
            }
        } else if (pattern == PRICING) {
            if (what.startsWith("nav/unpaid-bills/")) {
                reply = unpaidBills(m.group(3));
            } else if (what.startsWith("availableMonths/")) {
                reply = availableMonths(m.group(4));
            } else if (what.equals("personaltariffs")) {
                reply = personalTariffs(request);
            } else if (what.equals("estimatedcosts")) {
                reply = estimatedCosts(m.group(1), request);
                if (reply == null) {
                    BackendStub.respond(exchange, 404, error("404", "vehicle not found"));
                    return;
                }
            } else if (what.equals("residual-volumes")) {
                reply = residualVolumes(request.path("ciamId").asText());
            } else {
                reply = chargingRecords(request);
            }
        } else {
            if (what.startsWith("chargingsessions/")) {
                reply = sessionLookUp(m.group(3));
            } else if (what.endsWith("start")) {
                reply = startSession(request);
                if (reply.has("errorCode")) {
                    status = 422;
                }
            } else {
                reply = stopSession(request);
                if (reply.has("errorCode")) {
                    status = 422;
                }
            }
        }
        // the data's addresses on this stand-in ({base}) as the app reaches it
        String host = exchange.getRequestHeaders().getFirst("Host");
        BackendStub.respond(exchange, status, JSON.writeValueAsString(reply).replace("{base}", "http://" + host));
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return "";
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name());
            }
        }
        return "";
    }

    private static ObjectNode errorNode(String code, String message) {
        ObjectNode node = JSON.createObjectNode();
        node.put("errorCode", code);
        node.put("errorMessage", message);
        return node;
    }

    private static String error(String code, String message) throws IOException {
        return JSON.writeValueAsString(errorNode(code, message));
    }

    // ---- charging-station provider

    private JsonNode location(String locationId) throws IOException {
        for (JsonNode location : data().path("locations")) {
            if (location.path("locationId").asText().equals(locationId)) {
                return location;
            }
        }
        return null;
    }

    private static JsonNode geo(JsonNode location) {
        return location.path("addressGeoLocations").path(0).path("geoLocation");
    }

    /** bbox is "neLat,neLng,swLat,swLng". */
    private JsonNode locationsInBox(String bbox) throws IOException {
        ObjectNode reply = JSON.createObjectNode();
        ArrayNode found = reply.putArray("locations");
        String[] parts = bbox.split(",");
        if (parts.length != 4) {
            return reply;
        }
        double neLat = Double.parseDouble(parts[0]);
        double neLng = Double.parseDouble(parts[1]);
        double swLat = Double.parseDouble(parts[2]);
        double swLng = Double.parseDouble(parts[3]);
        for (JsonNode location : data().path("locations")) {
            double lat = geo(location).path("latitude").asDouble();
            double lng = geo(location).path("longitude").asDouble();
            if (lat <= neLat && lat >= swLat && lng <= neLng && lng >= swLng) {
                found.add(location);
            }
        }
        return reply;
    }

    /** Each location that holds one of the EVSEs, with only the stations that hold them. */
    private JsonNode locationsWithEvses(JsonNode cpoEvseIds) throws IOException {
        TreeSet<String> wanted = new TreeSet<>();
        for (JsonNode id : cpoEvseIds) {
            wanted.add(id.asText());
        }
        ObjectNode reply = JSON.createObjectNode();
        ArrayNode found = reply.putArray("locations");
        for (JsonNode location : data().path("locations")) {
            ArrayNode stations = JSON.createArrayNode();
            for (JsonNode station : location.path("stations")) {
                for (JsonNode evse : station.path("EVSEs")) {
                    if (wanted.contains(evse.path("cpoEvseId").asText())) {
                        stations.add(station);
                        break;
                    }
                }
            }
            if (stations.size() > 0) {
                ObjectNode copy = location.deepCopy();
                copy.set("stations", stations);
                found.add(copy);
            }
        }
        return reply;
    }

    private JsonNode evse(String evseId) throws IOException {
        for (JsonNode location : data().path("locations")) {
            for (JsonNode station : location.path("stations")) {
                for (JsonNode evse : station.path("EVSEs")) {
                    if (evse.path("cpoEvseId").asText().equals(evseId) || evse.path("emspEvseId").asText().equals(evseId)) {
                        return evse;
                    }
                }
            }
        }
        return null;
    }

    private String stationOfEvse(String evseId) throws IOException {
        for (JsonNode location : data().path("locations")) {
            for (JsonNode station : location.path("stations")) {
                for (JsonNode evse : station.path("EVSEs")) {
                    if (evse.path("cpoEvseId").asText().equals(evseId) || evse.path("emspEvseId").asText().equals(evseId)) {
                        return station.path("stationId").asText();
                    }
                }
            }
        }
        return null;
    }

    // ---- e-mobility service provider: pricing

    private static ObjectNode success() {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("responseCode", 200);
        reply.put("responseStatus", "SUCCESS");
        reply.put("responseMessage", "OK");
        return reply;
    }

    private JsonNode account(String ciamId) throws IOException {
        return data().path("accounts").path(ciamId);
    }

    private JsonNode unpaidBills(String ciamId) throws IOException {
        JsonNode account = account(ciamId);
        ObjectNode reply = success();
        ObjectNode body = reply.putObject("data");
        String unpaid = account.path("unpaidSessionId").asText(null);
        body.put("precheckStatus", unpaid == null || unpaid.equals("null") ? "PAID" : "UNPAID");
        body.put("sessionId", unpaid == null || unpaid.equals("null") ? "NONE" : unpaid);
        return reply;
    }

    /** The months (first day, yyyy-MM-dd) that hold records of the account, oldest first. */
    private JsonNode availableMonths(String ciamId) throws IOException {
        TreeSet<String> months = new TreeSet<>();
        for (JsonNode record : data().path("transactions")) {
            if (record.path("ciamId").asText().equals(ciamId)) {
                months.add(record.path("startDateTime").asText().substring(0, 7) + "-01");
            }
        }
        ObjectNode reply = success();
        ArrayNode list = reply.putArray("availableMonths");
        months.forEach(list::add);
        reply.put("providerId", account(ciamId).path("providerId").asText(""));
        return reply;
    }

    private JsonNode personalTariffs(JsonNode request) throws IOException {
        ObjectNode reply = success();
        ArrayNode list = reply.putArray("data");
        for (JsonNode station : request.path("stations")) {
            String stationId = station.path("stationId").asText();
            JsonNode tariff = data().path("tariffs").path(stationId);
            if (tariff.isMissingNode()) {
                continue;
            }
            ObjectNode datum = list.addObject();
            datum.put("stationId", stationId);
            datum.put("currency", tariff.path("currency").asText());
            datum.set("pricingModel", tariff.path("pricingModel"));
        }
        return reply;
    }

    /**
     * The cost of charging the car from the request's state of charge up to the car's own maximum
     * (its vehicle data, as its max state of charge command left it), for each customer type of
     * each station's tariff: kWh needed of the car's battery (batteryKwh) times the price per kWh;
     * null for a car this stand-in doesn't know.
     */
    private JsonNode estimatedCosts(String vin, JsonNode request) throws IOException {
        ObjectNode car = VehicleCommandEndpoints.stateOf(vin);
        JsonNode batteryKwh = data().path("batteryKwh").path(vin);
        if (car == null || batteryKwh.isMissingNode()) {
            return null;
        }
        int maxSoc = car.path("maxSoc").path("value").asInt();
        double soc = request.path("soc").asDouble(0);
        double kwhNeeded = Math.max(0, maxSoc - soc) / 100.0 * batteryKwh.asDouble();
        ObjectNode reply = success();
        reply.put("maxSoc", maxSoc);
        ArrayNode list = reply.putArray("data");
        for (JsonNode station : request.path("station")) {
            String stationId = station.path("stationId").asText();
            JsonNode tariff = data().path("tariffs").path(stationId);
            if (tariff.isMissingNode()) {
                continue;
            }
            ObjectNode datum = list.addObject();
            datum.put("stationId", stationId);
            datum.put("currency", tariff.path("currency").asText());
            ArrayNode prices = datum.putArray("stationdata");
            Iterator<Map.Entry<String, JsonNode>> types = tariff.path("kwhGrossPrice").fields();
            while (types.hasNext()) {
                Map.Entry<String, JsonNode> type = types.next();
                double gross = Math.round(kwhNeeded * type.getValue().asDouble() * 100) / 100.0;
                ObjectNode price = prices.addObject();
                price.put("type", type.getKey());
                price.put("grossPrice", gross);
                price.put("price", gross);
            }
        }
        return reply;
    }

    private JsonNode residualVolumes(String ciamId) throws IOException {
        ObjectNode reply = success();
        reply.set("data", account(ciamId).path("residualVolumes").isMissingNode()
                ? JSON.createArrayNode() : account(ciamId).path("residualVolumes"));
        return reply;
    }

    /**
     * The account's records between startDate and endDate (yyyy-MM-dd, both included), grouped by
     * day (newest first), and the month's totals.
     */
    private JsonNode chargingRecords(JsonNode request) throws IOException {
        String ciamId = request.path("ciamId").asText();
        String from = request.path("startDate").asText("0000-00-00");
        String to = request.path("endDate").asText("9999-99-99");
        TreeMap<String, ArrayNode> byDay = new TreeMap<>((a, b) -> b.compareTo(a));
        double totalCost = 0;
        double totalPower = 0;
        double totalTime = 0;
        String currency = "";
        for (JsonNode record : data().path("transactions")) {
            String day = record.path("startDateTime").asText().substring(0, 10);
            if (!record.path("ciamId").asText().equals(ciamId) || day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                continue;
            }
            ObjectNode item = ((ObjectNode) record).deepCopy();
            item.remove("ciamId");
            byDay.computeIfAbsent(day, d -> JSON.createArrayNode()).add(item);
            double gross = record.path("grossPrice").asDouble();
            totalCost += gross == 0 ? record.path("totalCost").asDouble() : gross;
            totalPower += record.path("totalEnergy").asDouble();
            totalTime += record.path("totalTime").asDouble();
            currency = record.path("currency").asText();
        }
        ObjectNode reply = success();
        ArrayNode details = reply.putArray("charging_transactions_details");
        for (Map.Entry<String, ArrayNode> day : byDay.entrySet()) {
            ObjectNode detail = details.addObject();
            detail.put("date", day.getKey());
            detail.set("data", day.getValue());
        }
        ArrayNode statistics = reply.putArray("charging_statistics_details");
        ObjectNode month = statistics.addObject();
        month.put("month", from.length() >= 7 ? from.substring(0, 7) : from);
        ObjectNode sums = month.putObject("data");
        sums.put("currency", currency);
        sums.put("totalCost", Math.round(totalCost * 100) / 100.0);
        sums.put("totalPower", Math.round(totalPower * 100) / 100.0);
        sums.put("totalTime", Math.round(totalTime * 100) / 100.0);
        int minutes = (int) Math.round(totalTime * 60);
        sums.put("sumOfChargingDurationInHours", minutes / 60);
        sums.put("sumOfChargingDurationInMinutes", minutes % 60);
        sums.put("sumOfSessionDurationInHours", minutes / 60);
        sums.put("sumOfSessionDurationInMinutes", minutes % 60);
        return reply;
    }

    // ---- e-mobility service provider: charging sessions

    private static ObjectNode sessionNode(EvChargingSessionStandIn.Session session) {
        ObjectNode node = JSON.createObjectNode();
        node.put("sessionId", session.sessionId);
        node.put("evseId", session.evseId);
        node.put("providerId", session.providerId);
        node.put("countryCode", session.countryCode);
        node.put("startTime", session.startTime);
        node.put("status", session.status);
        node.put("totalEnergy", session.totalEnergy);
        node.put("grossPrice", session.grossPrice);
        return node;
    }

    private double kwhPrice(String evseId) throws IOException {
        String stationId = evseId == null ? null : stationOfEvse(evseId);
        JsonNode prices = stationId == null ? null : data().path("tariffs").path(stationId).path("kwhGrossPrice");
        if (prices == null || !prices.fields().hasNext()) {
            return 0;
        }
        return prices.fields().next().getValue().asDouble();
    }

    /** kWh charged between two look-ups: the EVSE's power for one minute. */
    private double kwhPerLookup(String evseId) throws IOException {
        JsonNode evse = evseId == null ? null : evse(evseId);
        int watts = evse == null ? 0 : evse.path("connectors").path(0).path("maxConnectorPowerLevel").asInt();
        return watts / 1000.0 / 60.0;
    }

    private JsonNode sessionLookUp(String ciamId) throws IOException {
        ObjectNode reply = success();
        ArrayNode sessions = reply.putArray("activeSessions");
        String evseId = SESSIONS.evseOf(ciamId);
        EvChargingSessionStandIn.Session session = evseId == null ? null
                : SESSIONS.lookUp(ciamId, kwhPerLookup(evseId), kwhPrice(evseId));
        if (session == null) {
            reply.put("responseMessage", "No active sessions found.");
            return reply;
        }
        sessions.add(sessionNode(session));
        return reply;
    }

    private JsonNode startSession(JsonNode request) throws IOException {
        String evseId = request.path("evseId").asText();
        JsonNode evse = evse(evseId);
        if (evse == null) {
            return errorNode("306", "The charging point " + evseId + " is not known.");
        }
        String ciamId = request.path("ciamId").asText();
        if (account(ciamId).isMissingNode()) {
            return errorNode("316", "No charging contract for this account.");
        }
        String unpaid = account(ciamId).path("unpaidSessionId").asText("null");
        if (!unpaid.equals("null")) {
            return errorNode("311", "The session " + unpaid + " of this account is not paid yet.");
        }
        String availability = evse.path("availability").path("status").asText();
        if (!"AVAILABLE".equals(availability)) {
            return errorNode("308", "The charging point is " + availability.toLowerCase() + ".");
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = utc.format(new Date());
        EvChargingSessionStandIn.Session session = SESSIONS.start(ciamId, evseId,
                request.path("providerId").asText(), request.path("countryCode").asText(), now);
        if (session == null) {
            return errorNode("309", "A charging session is already running for this account.");
        }
        ObjectNode reply = success();
        reply.put("status", "READY");
        reply.put("sessionId", session.sessionId);
        reply.put("evseId", evseId);
        reply.put("providerId", session.providerId);
        reply.put("startTime", now);
        return reply;
    }

    private JsonNode stopSession(JsonNode request) throws IOException {
        EvChargingSessionStandIn.Session session = SESSIONS.stop(request.path("ciamId").asText(), request.path("sessionId").asText());
        if (session == null) {
            return errorNode("310", "No such active session.");
        }
        ObjectNode reply = success();
        reply.put("status", session.status);
        reply.put("sessionId", session.sessionId);
        return reply;
    }

    // ---- e-mobility service provider: the web pages the kit opens (EvCoreWebViewPresenter)

    /**
     * /emsp/charge/?startChargeSeq= : the charge's summary to pay (a session of this stand-in, or
     * a record of the data with that sessionId): its station, energy and cost;
     * /emsp/charge/list?stationId= : the station's location and its customers' rating;
     * /emsp/spa/main?accessToken= : the invoices (records) of the account the token was issued to.
     */
    private void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        StringBuilder body = new StringBuilder();
        if (path.equals("/emsp/charge/")) {
            String sessionId = query(exchange, "startChargeSeq");
            EvChargingSessionStandIn.Session session = SESSIONS.byId(sessionId);
            JsonNode charge = session == null ? null : sessionNode(session);
            for (JsonNode record : data().path("transactions")) {
                charge = charge == null && record.path("sessionId").asText().equals(sessionId) ? record : charge;
            }
            if (charge == null) {
                html(exchange, 404, "No such charge");
                return;
            }
            String stationId = stationOfEvse(charge.path("evseId").asText());
            body.append("<h1>Charge ").append(sessionId).append("</h1><p id=\"station\">")
                    .append(locationName(stationId)).append(" (").append(stationId).append(")</p><p id=\"energy\">")
                    .append(charge.path("totalEnergy").asDouble()).append(" kWh</p><p id=\"cost\">")
                    .append(charge.path("grossPrice").asDouble()).append(' ')
                    .append(charge.path("currency").asText(data().path("tariffs").path(stationId).path("currency").asText()))
                    .append("</p>");
        } else if (path.equals("/emsp/charge/list")) {
            String stationId = query(exchange, "stationId");
            JsonNode location = locationOfStation(stationId);
            if (location == null) {
                html(exchange, 404, "No such station");
                return;
            }
            JsonNode feedback = location.path("customerFeedback");
            body.append("<h1>").append(locationName(stationId)).append("</h1><p id=\"rating\">")
                    .append(feedback.has("rating") ? feedback.path("rating").asInt() + " of 5, "
                            + feedback.path("numberOfComments").asInt() + " comments" : "Not rated yet").append("</p>");
        } else if (path.equals("/emsp/spa/main")) {
            String ciamId = ShellEndpoints.ciamIdOf(ShellEndpoints.userOfToken(query(exchange, "accessToken")));
            if (ciamId == null) {
                html(exchange, 401, "Not signed in");
                return;
            }
            body.append("<h1>Invoices</h1><ul>");
            for (JsonNode record : data().path("transactions")) {
                if (record.path("ciamId").asText().equals(ciamId)) {
                    body.append("<li id=\"").append(record.path("cdrId").asText()).append("\">")
                            .append(record.path("startDateTime").asText(), 0, 10).append(' ')
                            .append(record.path("location").path("city").asText()).append(": ")
                            .append(record.path("totalEnergy").asDouble()).append(" kWh, ")
                            .append(record.path("grossPrice").asDouble()).append(' ')
                            .append(record.path("currency").asText()).append("</li>");
                }
            }
            body.append("</ul>");
        } else {
            html(exchange, 404, "No such page");
            return;
        }
        html(exchange, 200, body.toString());
    }

    private JsonNode locationOfStation(String stationId) throws IOException {
        for (JsonNode location : data().path("locations")) {
            for (JsonNode station : location.path("stations")) {
                if (station.path("stationId").asText().equals(stationId)) {
                    return location;
                }
            }
        }
        return null;
    }

    /** The English name of the station's location (the first one where it has none). */
    private String locationName(String stationId) throws IOException {
        JsonNode location = locationOfStation(stationId);
        JsonNode names = location == null ? JSON.createArrayNode() : location.path("addressGeoLocations").path(0).path("names");
        String name = names.path(0).path("name").asText();
        for (JsonNode each : names) {
            name = "en".equals(each.path("languageCode").asText()) ? each.path("name").asText() : name;
        }
        return name;
    }

    private static void html(HttpExchange exchange, int status, String body) throws IOException {
        BackendStub.send(exchange, status, "text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
