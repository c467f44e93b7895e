/*
 * Stand-in for the vehicle data back end and the warning lamp service (not the real services):
 * registered in BackendStub. It holds each known car's state from stubs/data/vehicle.json and
 * answers
 *   GET /api/v1/vehicles/{vin}/dynamic[?forceRefresh=true]  -> {"dynamic": {...}, "aggregated": {...}}
 *   GET /v1/warninglamps/{vin}                              -> the car's four warning lamp attributes
 *   GET /api/v2/appdata                    -> the signed-in user from the user's profile in
 *                                             stubs/data/shell.json, the app sections, the user's own
 *                                             feature enablements (every user's and the user's entry's
 *                                             "userFeatures") and the user's vehicle list (each
 *                                             car's "vehicle" of the cars the profile lists); a user
 *                                             without a profile gets 404 "User not found in SGT"
 *   GET /api/v2/dashboarddata/{vin}/vehicle -> the car's static data and feature enablements, and the app sections
 * from that state; an unknown car gets 404 VEHICLE_NOT_FOUND. forceRefresh=true stamps the state
 * with the time of the request (vtime, seconds), as a fresh reading from the car would.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

public final class VehicleDataEndpoints implements BackendStub.Endpoints {

    static final String WARNING_LAMPS = "/v1/warninglamps/";
    private static final String[] LAMPS = {
            "warningbrakefluid", "warningbrakeliningwear", "warningcoolantlevellow", "warningwashwater"};

    private final ObjectMapper mapper = new ObjectMapper();
    static final String APP_DATA = "/api/v2/appdata";
    static final String DASHBOARD_DATA = "/api/v2/dashboarddata/";

    /** Each car's {"vehicle": ..., "static": ..., "features": ..., "dynamic": ..., "aggregated": ...}, by VIN. */
    private final Map<String, ObjectNode> cars = new LinkedHashMap<>();
    /** The profile fields (stubs/data/shell.json) the app data's user carries. */
    private static final String[] USER_FIELDS = {"accountCountryCode", "accountIdentifierText", "firstName",
            "lastName1", "havingPin", "preferredLanguageCode"};

    @Override
    public void install(BackendStub backend) {
        try {
            load(mapper.readTree(BackendStub.data("vehicle.json")));
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/vehicle.json unreadable", e);
        }
        // The command stand-in serves the rest of /api/v1/vehicles/; the longer path of each known
        // car's dynamic data is matched here first.
        for (String vin : cars.keySet()) {
            backend.handle(VehicleCommandEndpoints.PREFIX + vin + "/dynamic", this::dynamic);
        }
        backend.handle(WARNING_LAMPS, this::warningLamps);
        backend.handle(APP_DATA, this::appData);
        backend.handle(DASHBOARD_DATA, this::dashboardData);
    }

    void load(JsonNode data) {
        Iterator<Map.Entry<String, JsonNode>> it = data.path("vehicles").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            cars.put(e.getKey(), (ObjectNode) e.getValue().deepCopy());
        }
    }

    private synchronized void dynamic(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String vin = path.substring(VehicleCommandEndpoints.PREFIX.length(), path.length() - "/dynamic".length());
        ObjectNode car = cars.get(vin);
        if (car == null || !path.endsWith("/dynamic")) {
            error(exchange, 404, "VEHICLE_NOT_FOUND", "unknown vehicle " + vin);
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.contains("forceRefresh=true")) {
            ObjectNode vtime = mapper.createObjectNode();
            vtime.put("value", System.currentTimeMillis() / 1000);
            vtime.put("status", "VALID");
            ((ObjectNode) car.path("dynamic")).set("vtime", vtime);
        }
        ObjectNode answer = mapper.createObjectNode();
        ObjectNode dynamic = car.path("dynamic").deepCopy();
        // the state the command stand-in holds for the car, changed by the commands it took
        ObjectNode commandState = VehicleCommandEndpoints.stateOf(vin);
        if (commandState != null) {
            dynamic.setAll(commandState);
        }
        answer.set("dynamic", dynamic);
        answer.set("aggregated", car.path("aggregated").deepCopy());
        BackendStub.respond(exchange, 200, answer.toString());
    }

    private synchronized void warningLamps(HttpExchange exchange) throws IOException {
        String vin = exchange.getRequestURI().getPath().substring(WARNING_LAMPS.length());
        ObjectNode car = cars.get(vin);
        if (car == null) {
            error(exchange, 404, "VEHICLE_NOT_FOUND", "unknown vehicle " + vin);
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("vin", vin);
        for (String lamp : LAMPS) {
            JsonNode attribute = car.path("dynamic").get(lamp);
            if (attribute != null) {
                answer.set(lamp, attribute.deepCopy());
            }
        }
        BackendStub.respond(exchange, 200, answer.toString());
    }

    private synchronized void appData(HttpExchange exchange) throws IOException {
        JsonNode shell = mapper.readTree(BackendStub.data("shell.json"));
        String name = ShellEndpoints.signedInUser(exchange);
        if (name == null) {
            error(exchange, 401, "invalid_token", "no valid access token");
            return;
        }
        JsonNode known = null;
        for (JsonNode each : shell.path("users")) {
            if (each.path("name").asText().equals(name)) {
                known = each;
            }
        }
        if (known == null || !known.has("profile")) {
            // as the user service answers a user without a profile (ShellEndpoints)
            BackendStub.respond(exchange, 404, "{\"message\":\"User not found in SGT\"}");
            return;
        }
        JsonNode profile = known.path("profile");
        ObjectNode answer = mapper.createObjectNode();
        ObjectNode user = answer.putObject("user");
        for (String field : USER_FIELDS) {
            if (profile.has(field)) {
                user.set(field, profile.get(field));
            }
        }
        user.put("ciamId", known.path("ciamId").asText());
        user.put("formattedName", profile.path("firstName").asText() + " " + profile.path("lastName1").asText());
        ObjectNode metadata = answer.putObject("metadata");
        metadata.set("appSections", shell.path("appSections").deepCopy());
        // the user's own enablements (not a car's): those of every user and those of this user's
        // entry, and MARKET_DISABLED for a market the app is switched off in: the country the
        // user selected (toc-selected-locale, language_COUNTRY)
        ArrayNode features = metadata.putArray("featureEnablements");
        features.addAll((ArrayNode) shell.path("userFeatures").deepCopy());
        known.path("userFeatures").forEach(features::add);
        String locale = exchange.getRequestHeaders().getFirst("toc-selected-locale");
        String country = locale == null ? "" : locale.substring(locale.indexOf('_') + 1);
        for (JsonNode market : shell.path("disabledMarkets")) {
            if (market.asText().equals(country)) {
                features.addObject().put("name", "MARKET_DISABLED").put("enablement", "ACTIVATED");
            }
        }
        ArrayNode vehicles = answer.putArray("vehicles");
        String fins = profile.path("vehicles").toString();
        for (Map.Entry<String, ObjectNode> car : cars.entrySet()) {
            if (fins.contains("\"" + car.getKey() + "\"")) {
                vehicles.add(withPlate(car.getKey(), car.getValue().path("vehicle")));
            }
        }
        BackendStub.respond(exchange, 200, answer.toString());
    }

    private synchronized void dashboardData(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String vin = path.endsWith("/vehicle")
                ? path.substring(DASHBOARD_DATA.length(), path.length() - "/vehicle".length()) : "";
        ObjectNode car = cars.get(vin);
        if (car == null) {
            error(exchange, 404, "VEHICLE_NOT_FOUND", "unknown vehicle " + vin);
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        ObjectNode metadata = answer.putObject("metadata");
        metadata.set("featureEnablements", car.path("features").deepCopy());
        metadata.set("appSections", mapper.readTree(BackendStub.data("shell.json")).path("appSections").deepCopy());
        answer.set("staticVehicleData", withPlate(vin, car.path("static")));
        BackendStub.respond(exchange, 200, answer.toString());
    }

    /** A copy with the licence plate the command stand-in holds for the car (set by PUT /api/v1/vehicles/{vin}). */
    private static ObjectNode withPlate(String vin, JsonNode part) {
        ObjectNode copy = part.deepCopy();
        ObjectNode state = VehicleCommandEndpoints.stateOf(vin);
        if (state != null && state.hasNonNull("licensePlate")) {
            copy.set("licensePlate", state.get("licensePlate"));
        }
        return copy;
    }

    private void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        ObjectNode error = mapper.createObjectNode();
        error.put("code", code);
        error.put("message", message);
        BackendStub.respond(exchange, status, error.toString());
    }
}
