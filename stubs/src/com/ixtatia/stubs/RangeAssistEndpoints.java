/*
 * Stand-in for the range assist routing service and the notification center that sends a route
 * to the car. Not the real services: the route is computed for the request (its origin and
 * destination, the start, reserve and destination charge levels in its extension) from the small
 * data file stubs/data/rangeassist.json of charging stations; the car's range and charging speed
 * come from the same file. The notification center answers from the request it gets. Range on
 * the map: the areas a vehicle of the data file reaches with the charge its vehicle data
 * (stubs/data/vehicle.json) reports (there and back, one way).
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves three handlers, each of which rereads its JSON data file on every request. The route
 * handler takes origin and destination from routePoints and charge levels from the JSON text of a
 * RangeAssistRequestExtension. It then has plan pick stations greedily and answers with shape
 * points, then typed points carrying cumulative metres and seconds at the file's average speed,
 * and two extension strings (per-stop charge, and GPX). The car notification handler
 * Base64-decodes GPX found under any nested Arguments text and appends it to a static per-car
 * list, which routesDeliveredTo reads. Range on map approximates each reach as a 24-point circle.
 */
public final class RangeAssistEndpoints implements BackendStub.Endpoints {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final double EARTH_RADIUS_KM = 6371.0;

    /** Routes the notification center has delivered, as GPX text, by FIN/VIN. */
    private static final Map<String, List<String>> DELIVERED = new java.util.concurrent.ConcurrentHashMap<>();

    /** The routes delivered to a car so far (for tests). */
    public static List<String> routesDeliveredTo(String finOrVin) {
        return DELIVERED.getOrDefault(finOrVin, new ArrayList<>());
    }

    @Override
    public void install(BackendStub backend) {
        backend.handle("/ors-gateway-composite/v1/get-route", this::route);
        backend.handle("/notificationcenter/api/Notification/Create/Car", this::notifyCar);
        // one path a car: the vehicle command stand-in serves the rest of /api/v1/vehicles/
        try {
            for (JsonNode v : MAPPER.readTree(BackendStub.data("rangeassist.json")).path("vehicles")) {
                backend.handle("/api/v1/vehicles/" + v.path("vin").asText() + "/rangeonmap", this::rangeOnMap);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/rangeassist.json unreadable", e);
        }
    }

    /** A point of the computed route. */
    private static final class Stop {
        final double lat;
        final double lng;
        final JsonNode station;
        double arrivalSoc;
        double departureSoc;
        long chargingSeconds;
        double cumulativeKm;

        Stop(double lat, double lng, JsonNode station) {
            this.lat = lat;
            this.lng = lng;
            this.station = station;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    private void route(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            BackendStub.respond(exchange, 405, null);
            return;
        }
        JsonNode request = MAPPER.readTree(BackendStub.body(exchange));
        JsonNode points = request.path("routingRequest").path("routePoints");
        JsonNode origin = null;
        JsonNode destination = null;
        for (JsonNode p : points) {
            if ("origin".equals(p.path("type").asText())) {
                origin = p;
            } else if ("destination".equals(p.path("type").asText())) {
                destination = p;
            }
        }
        if (origin == null || destination == null) {
            BackendStub.respond(exchange, 400, "{\"routingResponse\":{\"status\":\"ERROR\",\"errors\":[{\"message\":\"origin and destination needed\"}]}}");
            return;
        }
        JsonNode preferences = preferences(request);
        double startSoc = parseSoc(preferences.path("userPrefVehicleOffboard").path("startSOC").asText(), 100);
        double reserveSoc = preferences.path("userPrefVehicle").path("reserveSOC").asDouble(0);
        double destinationSoc = preferences.path("userPrefVehicle").path("destinationSOC").asDouble(0);

        JsonNode data = MAPPER.readTree(BackendStub.data("rangeassist.json"));
        List<Stop> route = plan(data,
                new Stop(origin.path("point").path("latitude").asDouble(), origin.path("point").path("longitude").asDouble(), null),
                new Stop(destination.path("point").path("latitude").asDouble(), destination.path("point").path("longitude").asDouble(), null),
                startSoc, reserveSoc, destinationSoc);

        ObjectNode body = MAPPER.createObjectNode();
        body.putObject("daiVBHeader").put("requestId", UUID.randomUUID().toString());
        ObjectNode routing = body.putObject("routingResponse");
        routing.put("provider", data.path("provider").asText());
        ArrayNode routes = routing.putArray("routes");
        ArrayNode extensions = body.putArray("extensions");
        if (route == null) {
            routing.put("status", "NO_ROUTE");
            BackendStub.respond(exchange, 200, body.toString());
            return;
        }
        routing.put("status", "OK");
        double speed = data.path("averageSpeedKmh").asDouble(90);
        ArrayNode routePoints = routes.addObject().putArray("routePoints");
        for (Stop stop : route) {
            routePoints.addObject().put("type", "shape").putObject("point").put("latitude", stop.lat).put("longitude", stop.lng);
        }
        for (int i = 0; i < route.size(); i++) {
            Stop stop = route.get(i);
            ObjectNode point = routePoints.addObject();
            point.put("type", i == 0 ? "origin" : i == route.size() - 1 ? "destination" : "stopOver");
            point.put("length", Math.round(stop.cumulativeKm * 1000));
            point.put("realDuration", Math.round(stop.cumulativeKm / speed * 3600));
            point.put("baseDuration", Math.round(stop.cumulativeKm / speed * 3600));
            point.putObject("point").put("latitude", stop.lat).put("longitude", stop.lng);
            if (i == route.size() - 1) {
                point.set("address", destination.path("address"));
            } else if (stop.station != null) {
                ObjectNode address = point.putObject("address");
                address.put("street", stop.station.path("street").asText());
                address.put("postCode", stop.station.path("postCode").asText());
                address.put("city", stop.station.path("city").asText());
                address.put("country", stop.station.path("country").asText());
            }
        }
        extensions.addObject()
                .put("extensionName", "RangeAssistResponseExtension")
                .put("version", "0.1")
                .put("content", rangeAssistContent(route));
        extensions.addObject()
                .put("extensionName", "GpxdResponseExtension")
                .put("version", "0.1")
                .put("content", gpxdContent(route, destination));
        BackendStub.respond(exchange, 200, body.toString());
    }

    private static JsonNode preferences(JsonNode request) throws IOException {
        for (JsonNode extension : request.path("extensions")) {
            if ("RangeAssistRequestExtension".equals(extension.path("extensionName").asText())) {
                String content = extension.path("content").asText("");
                if (!content.isEmpty()) {
                    return MAPPER.readTree(content).path("userPreferences");
                }
            }
        }
        return MAPPER.createObjectNode();
    }

    private static double parseSoc(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Greedy plan: drive to the destination if the charge then left is at least the wanted
     * destination level (and the reserve); else stop at the reachable station nearest the
     * destination, charge to the data file's level and go on. Null when no station helps.
     */
    static List<Stop> plan(JsonNode data, Stop origin, Stop destination,
                           double startSoc, double reserveSoc, double destinationSoc) {
        double kmPerPercent = data.path("fullRangeKm").asDouble() / 100.0;
        double chargeTo = data.path("chargeToSoc").asDouble(80);
        double batteryKwh = data.path("batteryKwh").asDouble(80);
        double powerKw = data.path("chargePowerKw").asDouble(100);
        double arrivalFloor = Math.max(reserveSoc, destinationSoc);
        List<Stop> route = new ArrayList<>();
        List<String> used = new ArrayList<>();
        origin.departureSoc = startSoc;
        origin.arrivalSoc = startSoc;
        route.add(origin);
        Stop current = origin;
        double soc = startSoc;
        double travelled = 0;
        while (true) {
            double toDestination = distanceKm(current.lat, current.lng, destination.lat, destination.lng);
            if (soc - toDestination / kmPerPercent >= arrivalFloor) {
                travelled += toDestination;
                destination.arrivalSoc = soc - toDestination / kmPerPercent;
                destination.departureSoc = destination.arrivalSoc;
                destination.cumulativeKm = travelled;
                route.add(destination);
                return route;
            }
            JsonNode best = null;
            double bestRemaining = toDestination;
            for (JsonNode station : data.path("stations")) {
                if (used.contains(station.path("stationId").asText())) {
                    continue;
                }
                double lat = station.path("lat").asDouble();
                double lng = station.path("lng").asDouble();
                double leg = distanceKm(current.lat, current.lng, lat, lng);
                double remaining = distanceKm(lat, lng, destination.lat, destination.lng);
                if (soc - leg / kmPerPercent >= reserveSoc && remaining < bestRemaining) {
                    best = station;
                    bestRemaining = remaining;
                }
            }
            if (best == null || chargeTo <= reserveSoc) {
                return null;
            }
            Stop stop = new Stop(best.path("lat").asDouble(), best.path("lng").asDouble(), best);
            double leg = distanceKm(current.lat, current.lng, stop.lat, stop.lng);
            travelled += leg;
            stop.cumulativeKm = travelled;
            stop.arrivalSoc = soc - leg / kmPerPercent;
            stop.departureSoc = Math.max(chargeTo, stop.arrivalSoc);
            stop.chargingSeconds = Math.round((stop.departureSoc - stop.arrivalSoc) / 100.0 * batteryKwh / powerKw * 3600);
            used.add(best.path("stationId").asText());
            route.add(stop);
            current = stop;
            soc = stop.departureSoc;
        }
    }

    private static String rangeAssistContent(List<Stop> route) {
        ObjectNode content = MAPPER.createObjectNode();
        ArrayNode pointsExtension = content.putArray("rangeAssistRoutesExtension").addObject().putArray("rangeAssistPointsExtension");
        for (int i = 0; i < route.size(); i++) {
            Stop stop = route.get(i);
            ObjectNode point = pointsExtension.addObject();
            point.put("pointIndex", i);
            point.put("chargingTime", stop.chargingSeconds);
            point.put("isExternal", false);
            point.putObject("energy")
                    .put("arrivalSOC", (int) Math.round(stop.arrivalSoc))
                    .put("departureSOC", (int) Math.round(stop.departureSoc));
            if (stop.station != null) {
                point.putObject("chargingStation")
                        .put("locationId", stop.station.path("locationId").asText())
                        .put("selectedStationId", stop.station.path("stationId").asText())
                        .put("reservable", false);
            }
        }
        return content.toString();
    }

    private static String gpxdContent(List<Stop> route, JsonNode destination) {
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><gpx version=\"1.1\"><rte>");
        for (Stop stop : route) {
            gpx.append(String.format(Locale.ROOT, "<rtept lat=\"%.6f\" lon=\"%.6f\">", stop.lat, stop.lng));
            if (stop.station != null) {
                gpx.append("<name>").append(stop.station.path("name").asText()).append("</name>");
            } else if (stop.cumulativeKm > 0) {
                gpx.append("<name>").append(destination.path("address").path("city").asText("")).append("</name>");
            }
            gpx.append("</rtept>");
        }
        gpx.append("</rte></gpx>");
        ObjectNode content = MAPPER.createObjectNode();
        content.put("version", "1.0");
        content.putArray("gpxdResponseRouteExtensions").addObject().put("content", gpx.toString());
        return content.toString();
    }

    /**
     * The vehicle's reach as two polygons around it: factor 50 (there and back) and factor 100
     * (one way), from its charge less the reserve floor of 5 % and the data file's full range.
     * An unknown vehicle gets error code 3.
     */
    private void rangeOnMap(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // /api/v1/vehicles/{vin}/rangeonmap
        if (parts.length != 6 || !"rangeonmap".equals(parts[5])) {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        JsonNode data = MAPPER.readTree(BackendStub.data("rangeassist.json"));
        JsonNode vehicle = null;
        for (JsonNode v : data.path("vehicles")) {
            if (v.path("vin").asText().equals(parts[4])) {
                vehicle = v;
            }
        }
        ObjectNode body = MAPPER.createObjectNode();
        if (vehicle == null) {
            body.put("errorCode", 3);
            BackendStub.respond(exchange, 200, body.toString());
            return;
        }
        double lat = vehicle.path("lat").asDouble();
        double lng = vehicle.path("lng").asDouble();
        // the car's state of charge as the vehicle data reports it (the data file's own for a car it lacks)
        JsonNode reported = MAPPER.readTree(BackendStub.data("vehicle.json")).path("vehicles").path(parts[4]).path("dynamic").path("soc");
        double soc = reported.isMissingNode() ? vehicle.path("soc").asDouble() : reported.path("value").asDouble();
        double reachKm = Math.max(0, soc - 5) / 100.0 * data.path("fullRangeKm").asDouble();
        ArrayNode polygons = body.putArray("polygons");
        for (int factor : new int[]{100, 50}) {
            ObjectNode polygon = polygons.addObject();
            polygon.put("factor", factor);
            polygon.put("useTraffic", false);
            ArrayNode shape = polygon.putArray("shapePoints");
            double radiusKm = reachKm * factor / 100.0;
            for (int i = 0; i < 24; i++) {
                double bearing = Math.toRadians(i * 15);
                double dLat = Math.toDegrees(radiusKm / EARTH_RADIUS_KM * Math.cos(bearing));
                double dLng = Math.toDegrees(radiusKm / EARTH_RADIUS_KM * Math.sin(bearing) / Math.cos(Math.toRadians(lat)));
                shape.addObject().put("lat", lat + dLat).put("lng", lng + dLng);
            }
        }
        double outerLat = Math.toDegrees(reachKm / EARTH_RADIUS_KM);
        double outerLng = Math.toDegrees(reachKm / EARTH_RADIUS_KM / Math.cos(Math.toRadians(lat)));
        ObjectNode box = body.putObject("boundingBox");
        box.putObject("posNe").put("lat", lat + outerLat).put("lng", lng + outerLng);
        box.putObject("posSw").put("lat", lat - outerLat).put("lng", lng - outerLng);
        BackendStub.respond(exchange, 200, body.toString());
    }

    /** Every value of the named field, at any depth (nested ones too). */
    private static void collect(JsonNode node, String field, List<JsonNode> found) {
        if (node.isObject()) {
            node.fields().forEachRemaining(entry -> {
                if (entry.getKey().equals(field)) {
                    found.add(entry.getValue());
                }
                collect(entry.getValue(), field, found);
            });
        } else if (node.isArray()) {
            node.forEach(child -> collect(child, field, found));
        }
    }

    /** Notification center: a car message needs a FIN/VIN, a subscription key and a route. */
    private void notifyCar(HttpExchange exchange) throws IOException {
        JsonNode request = MAPPER.readTree(BackendStub.body(exchange));
        String key = exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
        String fin = request.path("FinOrVin").asText("");
        if (key == null || key.isEmpty() || fin.isEmpty()) {
            BackendStub.respond(exchange, 400, "{\"status\":\"REJECTED\"}");
            return;
        }
        List<String> routes = new ArrayList<>();
        List<JsonNode> found = new ArrayList<>();
        collect(request, "Arguments", found);
        for (JsonNode arguments : found) {
            if (!arguments.isTextual() || arguments.asText().isEmpty()) {
                continue;
            }
            try {
                String encoded = MAPPER.readTree(arguments.asText()).path("GpxdRouteXmlBase64").asText("");
                if (!encoded.isEmpty()) {
                    routes.add(new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8));
                }
            } catch (IOException | IllegalArgumentException e) {
                // arguments that carry no route
            }
        }
        if (routes.isEmpty()) {
            BackendStub.respond(exchange, 400, "{\"status\":\"NO_ROUTE\"}");
            return;
        }
        DELIVERED.computeIfAbsent(fin, f -> new java.util.concurrent.CopyOnWriteArrayList<>()).addAll(routes);
        ObjectNode body = MAPPER.createObjectNode();
        body.put("NotificationID", request.path("NotificationUID").asText(UUID.randomUUID().toString()));
        BackendStub.respond(exchange, 200, body.toString());
    }
}
