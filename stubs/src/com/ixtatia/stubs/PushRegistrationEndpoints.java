/*
 * Stand-in for the push registration part of the user back end (not the real service), registered
 * in BackendStub beside the push SDK's stand-in (com.baidu.android.pushservice): a signed-in user's
 * device registers for pushes (PUT /api/v2/registrations/{deviceId} with its locale, push token and
 * tags), kept per device and answered with the user settings a new device has
 * (stubs/data/settings.json, userSettings); DELETE on the same path removes the device's
 * registration (as the app's log out does).
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PushRegistrationEndpoints implements BackendStub.Endpoints {

    static final String PREFIX = "/api/v2/registrations/";

    private final ObjectMapper mapper = new ObjectMapper();
    /** Each device's registration (the body it sent, with its user), by device id. */
    private final Map<String, ObjectNode> registrations = new HashMap<>();

    @Override
    public void install(BackendStub backend) {
        backend.handle(PREFIX, this::registration);
    }

    private synchronized void registration(HttpExchange exchange) throws IOException {
        String user = ShellEndpoints.signedInUser(exchange);
        String deviceId = exchange.getRequestURI().getPath().substring(PREFIX.length());
        if (user == null) {
            BackendStub.respond(exchange, 401, "{\"error\":\"not signed in\"}");
            return;
        }
        if (deviceId.isEmpty() || deviceId.contains("/")) {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            ObjectNode registration = (ObjectNode) mapper.readTree(BackendStub.body(exchange));
            registration.put("user", user);
            registrations.put(deviceId, registration);
            JsonNode settings = mapper.readTree(BackendStub.data("settings.json")).path("userSettings");
            ObjectNode answer = mapper.createObjectNode();
            answer.set("settings", settings);
            BackendStub.respond(exchange, 200, answer.toString());
        } else if ("DELETE".equals(exchange.getRequestMethod())) {
            registrations.remove(deviceId);
            BackendStub.respond(exchange, 204, null);
        } else {
            BackendStub.respond(exchange, 405, null);
        }
    }
}
