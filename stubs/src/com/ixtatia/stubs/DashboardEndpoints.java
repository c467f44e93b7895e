/*
 * Stand-in for the servers the dashboard part calls (not the real services): the order
 * management service (orders of a user, connecting an ordered vehicle), the user service's QR
 * code confirmation (its user data is ShellEndpoints'), the message inbox count, and the feature status service (the
 * user's state for a vehicle and the features of each category). Answers are computed from the request and
 * stubs/data/dashboard.json; connected orders (by the signed-in user, ShellEndpoints) and used QR
 * codes are remembered while it runs.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DashboardEndpoints implements BackendStub.Endpoints {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** The orders each user connected: user to order numbers. */
    private static final Map<String, Set<Long>> connectedOrders = new HashMap<>();
    private final Set<String> usedQrCodes = new HashSet<>();

    @Override
    public void install(BackendStub backend) {
        backend.handle("/v1.1/orders/user/", this::orders);
        backend.handle("/api/v2/user/orders", this::connectOrder);
        backend.handle("/api/v2/qrcode-confirmation", this::confirmQrCode);
        backend.handle("/v2/messages/users/current/count", this::inboxCount);
        backend.handle("/api/v1/feature", this::featureStatus);
    }

    private static JsonNode data() throws IOException {
        return MAPPER.readTree(BackendStub.data("dashboard.json"));
    }

    /** GET /v1.1/orders/user/{ciamId}/country/{country}/language/{language} */
    private void orders(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        // "", "v1.1", "orders", "user", ciamId, "country", cc, "language", lang
        if (!"GET".equals(exchange.getRequestMethod()) || path.length != 9) {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        String ciamId = path[4];
        ObjectNode response = MAPPER.createObjectNode();
        ArrayNode content = response.putArray("orderContent");
        synchronized (connectedOrders) {
            for (JsonNode order : data().path("orders")) {
                if (ciamId.equals(order.path("ciamId").asText()) || isConnected(order.path("orderNumber").asLong())) {
                    content.add(order.path("orderContent"));
                }
            }
        }
        BackendStub.respond(exchange, 200, MAPPER.writeValueAsString(response));
    }

    /** POST /api/v2/user/orders with {orderNumber, dateOfOrder, name} */
    private void connectOrder(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            BackendStub.respond(exchange, 405, null);
            return;
        }
        JsonNode request = MAPPER.readTree(BackendStub.body(exchange));
        long orderNumber = request.path("orderNumber").asLong(0);
        String dateOfOrder = request.path("dateOfOrder").asText("");
        if (orderNumber <= 0 || dateOfOrder.isEmpty() || request.path("name").asText("").isEmpty()) {
            error(exchange, 400, "INVALID_ARGUMENT", "orderNumber, dateOfOrder and name are required");
            return;
        }
        synchronized (connectedOrders) {
            for (JsonNode order : data().path("orders")) {
                if (order.path("orderNumber").asLong() == orderNumber && dateOfOrder.equals(order.path("dateOfOrder").asText())) {
                    if (isConnected(orderNumber)) {
                        error(exchange, 409, "ALREADY_BOUND", "order " + orderNumber + " is already connected");
                        return;
                    }
                    connectedOrders.computeIfAbsent(ShellEndpoints.signedInUser(exchange), user -> new HashSet<>()).add(orderNumber);
                    BackendStub.respond(exchange, 200, null);
                    return;
                }
            }
        }
        error(exchange, 404, "INVALID_ORDER_IDENTIFIER", "no order " + orderNumber + " of " + dateOfOrder);
    }

    /** POST /api/v2/qrcode-confirmation with {pin} */
    private void confirmQrCode(HttpExchange exchange) throws IOException {
        JsonNode request = MAPPER.readTree(BackendStub.body(exchange));
        String pin = request.path("pin").asText("");
        synchronized (this) {
            for (JsonNode code : data().path("qrCodes")) {
                if (!pin.equals(code.path("pin").asText())) {
                    continue;
                }
                String state = code.path("state").asText();
                if ("EXPIRED".equals(state)) {
                    qrError(exchange, 410, "Gone", "QR code has expired");
                } else if ("FORBIDDEN".equals(state)) {
                    qrError(exchange, 403, "Forbidden", "QR code may not be used by this user");
                } else if (!usedQrCodes.add(pin)) {
                    qrError(exchange, 404, "Not Found", "QR code is already in use");
                } else {
                    ObjectNode response = MAPPER.createObjectNode();
                    response.put("finOrVin", code.path("finOrVin").asText());
                    BackendStub.respond(exchange, 200, MAPPER.writeValueAsString(response));
                }
                return;
            }
        }
        qrError(exchange, 400, "Bad Request", "not a vehicle QR code");
    }

    /**
     * GET /api/v1/feature[?vin=...]: the user's state is the user's role for a known vehicle;
     * without a vehicle it is an interested user, one with an order once an order is connected.
     */
    private void featureStatus(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String vin = query != null && query.startsWith("vin=") ? query.substring(4) : "";
        JsonNode features = data().path("featureStatus");
        String userState = features.path("userStates").has(vin) ? features.path("userStates").path(vin).asText()
                : connectedBy(ShellEndpoints.signedInUser(exchange)).isEmpty() ? "USER_INTEREST" : "USER_INTEREST_ORDER";
        ObjectNode response = MAPPER.createObjectNode();
        response.put("userState", userState);
        response.set("categories", features.path("categories"));
        BackendStub.respond(exchange, 200, MAPPER.writeValueAsString(response));
    }

    /** Whether a user connected the order (the order management service is asked by ciamId, with no token). */
    private static boolean isConnected(long orderNumber) {
        synchronized (connectedOrders) {
            return connectedOrders.values().stream().anyMatch(orders -> orders.contains(orderNumber));
        }
    }

    private static Set<Long> connectedBy(String user) {
        synchronized (connectedOrders) {
            return new HashSet<>(connectedOrders.getOrDefault(user, new HashSet<>()));
        }
    }

    /** The orders a user connected, as the user service lists them in the user's profile. */
    static ArrayNode ordersOf(String user) {
        ArrayNode orders = MAPPER.createArrayNode();
        for (Long orderNumber : connectedBy(user)) {
            orders.addObject().put("orderNumber", String.valueOf(orderNumber));
        }
        return orders;
    }

    /** GET /v2/messages/users/current/count */
    private void inboxCount(HttpExchange exchange) throws IOException {
        int read = 0;
        int unread = 0;
        for (JsonNode message : data().path("messages")) {
            if (message.path("read").asBoolean()) {
                read++;
            } else {
                unread++;
            }
        }
        ObjectNode response = MAPPER.createObjectNode();
        response.put("read", read);
        response.put("unread", unread);
        BackendStub.respond(exchange, 200, MAPPER.writeValueAsString(response));
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        ObjectNode body = MAPPER.createObjectNode();
        body.put("code", code);
        body.put("message", message);
        BackendStub.respond(exchange, status, MAPPER.writeValueAsString(body));
    }

    private static void qrError(HttpExchange exchange, int status, String error, String message) throws IOException {
        ObjectNode body = MAPPER.createObjectNode();
        body.put("status", status);
        body.put("error", error);
        body.put("message", message);
        BackendStub.respond(exchange, status, MAPPER.writeValueAsString(body));
    }
}
