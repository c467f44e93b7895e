/*
 * Stand-in for the vehicle command back end (not the real service, which sends commands to cars):
 * a plain stand-in registered in BackendStub. It takes a remote command for a car it knows
 * (POST /api/v1/vehicles/{vin}/{feature}/{command}, with "/mock" after it when the command
 * carries a body and a PIN), checks the PIN of a secured command (x-pin header), and reports the
 * command PENDING; polling it (GET on the same path) then reports it SUCCESS with the car's state
 * changed by the command, or FAILED for a command that car can't carry out (state unchanged).
 * Cars, PINs, the commands each can't do and what each command does to the state come from
 * stubs/data/commands.json; a configure command writes its request body into the state (a single
 * departure time: its time and mode as the car's departure time and profile, with the time's next
 * instant in UTC); an engine start sets the car's end time (remoteStartEndtime), the start plus the
 * run time of commands.json. A command sent with a guid (a command page's Save, spa-callback) takes
 * as its body the values that page's form kept under that guid (keep, from SettingsEndpoints);
 * one whose guid has no kept values fails.
 * PUT /api/v1/vehicles/{vin} with {"licensePlate": ...} stores the car's licence plate in its state.
 * Each signed-in user's own PIN is held here: set at the user service (POST /api/v2/user/pin/reset),
 * checked (GET /api/v2/user/pin/verify) and changed (PUT /api/v2/user/pin), with a lock after wrong
 * ones; a car's PIN counts only for its own user (the user's vehicles in stubs/data/shell.json).
 * A car's state starts from its dynamic data in stubs/data/vehicle.json; the vehicle data stand-in
 * reports each car's state from here (stateOf) with its dynamic data.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VehicleCommandEndpoints implements BackendStub.Endpoints {

    static final String PREFIX = "/api/v1/vehicles/";

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, Car> cars = new HashMap<>();
    /** Commands taken and not yet done, by vin + "/" + feature/command. */
    private final Map<String, Pending> pending = new HashMap<>();
    /** The last answer of each finished command, by the same key. */
    private final Map<String, ObjectNode> finished = new HashMap<>();
    private JsonNode effects;
    private Set<String> secured;
    private int pollsUntilDone;
    /** The PIN each user set at the user service (POST /api/v2/user/pin/reset), by user; none at the start. */
    private final Map<String, String> userPins = new HashMap<>();
    /** The users of shell.json, whose vehicles are theirs. */
    private JsonNode users;
    /** Each user's wrong PINs in a row at the user service's PIN check, and when its lock ends. */
    private final Map<String, Integer> wrongPins = new HashMap<>();
    private final Map<String, Long> lockedUntilMillis = new HashMap<>();
    /** Wrong PINs in a row that lock the check, and the lock's seconds (commands.json). */
    private int pinAttempts;
    private int pinLockSeconds;

    private static final class Car {
        String pin;
        Set<String> cannot = new HashSet<>();
        ObjectNode state;
    }

    private static final class Pending {
        JsonNode body;
        int polls;
        /** Sent with a guid under which no values were kept: it fails. */
        boolean unkept;
    }

    /** The values each command page's form sent, by the page's vvacommandguid, until a command takes them. */
    private final Map<String, JsonNode> kept = new HashMap<>();

    /** The installed stand-in, whose cars' state the vehicle data stand-in reports. */
    private static VehicleCommandEndpoints installed;

    /**
     * The command-related state this stand-in holds for a car (a copy; null for a car it doesn't
     * know): the vehicle data stand-in reports it with the rest of the car's dynamic data, so the
     * car's reported state follows the commands it took.
     */
    static ObjectNode stateOf(String vin) {
        VehicleCommandEndpoints endpoints = installed;
        if (endpoints == null) {
            return null;
        }
        synchronized (endpoints) {
            Car car = endpoints.cars.get(vin);
            return car == null ? null : car.state.deepCopy();
        }
    }

    /** Keeps a command page's chosen values under its vvacommandguid, as the body of the command sent with that guid. */
    static void keep(String guid, JsonNode values) {
        VehicleCommandEndpoints endpoints = installed;
        if (endpoints != null) {
            synchronized (endpoints) {
                endpoints.kept.put(guid, values);
            }
        }
    }

    @Override
    public void install(BackendStub backend) {
        installed = this;
        try {
            load(mapper.readTree(BackendStub.data("commands.json")));
            withVehicleData(mapper.readTree(BackendStub.data("vehicle.json")));
            users = mapper.readTree(BackendStub.data("shell.json")).path("users");
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/commands.json, vehicle.json or shell.json unreadable", e);
        }
        backend.handle(PREFIX, this::serve);
        backend.handle("/api/v2/user/pin/reset", this::setUserPin);
        backend.handle("/api/v2/user/pin", this::checkUserPin);
    }

    /**
     * A car's state starts as its dynamic data in the vehicle data file, with the command-related
     * attributes of commands.json over it, so a polled command reports the car's whole state.
     */
    void withVehicleData(JsonNode vehicleData) {
        for (Map.Entry<String, Car> e : cars.entrySet()) {
            JsonNode dynamic = vehicleData.path("vehicles").path(e.getKey()).path("dynamic");
            if (dynamic.isObject()) {
                ObjectNode state = ((ObjectNode) dynamic).deepCopy();
                state.setAll(e.getValue().state);
                e.getValue().state = state;
            }
        }
    }

    void load(JsonNode data) {
        pollsUntilDone = data.path("pollsUntilDone").asInt(1);
        pinAttempts = data.path("pinAttempts").asInt(3);
        pinLockSeconds = data.path("pinLockSeconds").asInt(60);
        effects = data.path("effects");
        secured = new HashSet<>();
        data.path("secured").forEach(n -> secured.add(n.asText()));
        Iterator<Map.Entry<String, JsonNode>> it = data.path("vehicles").fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            Car car = new Car();
            car.pin = e.getValue().path("pin").asText(null);
            e.getValue().path("cannot").forEach(n -> car.cannot.add(n.asText()));
            car.state = (ObjectNode) e.getValue().path("state").deepCopy();
            cars.put(e.getKey(), car);
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        List<String> parts = Arrays.asList(path.split("/"));
        if (parts.size() == 1 && "PUT".equalsIgnoreCase(exchange.getRequestMethod()) && cars.containsKey(path)) {
            // the car's licence plate ({"licensePlate": ...}), kept with its state for the vehicle data
            cars.get(path).state.set("licensePlate", mapper.readTree(BackendStub.body(exchange)).path("licensePlate"));
            BackendStub.respond(exchange, 204, null);
            return;
        }
        if (parts.size() < 3) {
            error(exchange, 404, "NOT_FOUND", "no such command");
            return;
        }
        String vin = parts.get(0);
        int end = parts.size();
        if ("mock".equals(parts.get(end - 1))) {
            end--;
        }
        String command = String.join("/", parts.subList(1, end));
        Car car = cars.get(vin);
        if (car == null) {
            error(exchange, 404, "VEHICLE_NOT_FOUND", "unknown vehicle " + vin);
            return;
        }
        String key = vin + "/" + command;
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            take(exchange, vin, car, command, key);
        } else {
            poll(exchange, car, command, key);
        }
    }

    /** Whether the car is one of the user's vehicles (shell.json). */
    private boolean owns(String user, String vin) {
        for (JsonNode known : users) {
            if (known.path("name").asText().equals(user)) {
                for (JsonNode vehicle : known.path("profile").path("vehicles")) {
                    if (vehicle.path("fin").asText().equals(vin)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * POST /api/v2/user/pin/reset?denyIfAlreadySet=... with {"pin"}: sets the signed-in user's PIN,
     * which each car then accepts from that user for a secured command; refused when one is set and
     * denyIfAlreadySet.
     */
    private synchronized void setUserPin(HttpExchange exchange) throws IOException {
        String user = ShellEndpoints.signedInUser(exchange);
        String pin = mapper.readTree(BackendStub.body(exchange)).path("pin").asText("");
        String query = exchange.getRequestURI().getQuery();
        if (user == null) {
            error(exchange, 401, "UNAUTHORIZED", "not signed in");
        } else if (pin.isEmpty()) {
            error(exchange, 400, "BAD_REQUEST", "no PIN");
        } else if (userPins.containsKey(user) && query != null && query.contains("denyIfAlreadySet=true")) {
            error(exchange, 409, "PIN_ALREADY_EXSISTS", "a PIN is set");
        } else {
            userPins.put(user, pin);
            BackendStub.respond(exchange, 200, "{}");
        }
    }

    /**
     * GET /api/v2/user/pin/verify and PUT /api/v2/user/pin with {"pin"}, each with the signed-in
     * user's current PIN in x-pin (the one the user set, or one of the user's cars' as the commands
     * take it): a right one is verified, or replaced by the new one (as the user's PIN and at each
     * of the user's cars that had it, so a command takes the new PIN and refuses the old). A wrong
     * one is PIN_INVALID, the user's pinAttempts-th in a row locks that user's check for
     * pinLockSeconds, and a try while locked is refused as already blocked
     * (PIN_TOO_MANY_INVALID_ATTEMPTS with the seconds left).
     */
    private synchronized void checkUserPin(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean change = path.equals("/api/v2/user/pin") && "PUT".equalsIgnoreCase(exchange.getRequestMethod());
        if (!change && !path.equals("/api/v2/user/pin/verify")) {
            error(exchange, 404, "NOT_FOUND", path);
            return;
        }
        String user = ShellEndpoints.signedInUser(exchange);
        String pin = exchange.getRequestHeaders().getFirst("x-pin");
        long now = System.currentTimeMillis();
        long lockedUntil = lockedUntilMillis.getOrDefault(user, 0L);
        if (now < lockedUntil) {
            locked(exchange, (int) ((lockedUntil - now + 999) / 1000), true);
            return;
        }
        boolean right = pin != null && !pin.isEmpty() && pin.equals(userPins.get(user));
        for (Map.Entry<String, Car> car : cars.entrySet()) {
            right |= pin != null && pin.equals(car.getValue().pin) && owns(user, car.getKey());
        }
        if (!right) {
            if (wrongPins.merge(user, 1, Integer::sum) < pinAttempts) {
                error(exchange, 403, "PIN_INVALID", "wrong PIN");
            } else {
                wrongPins.remove(user);
                lockedUntilMillis.put(user, now + pinLockSeconds * 1000L);
                locked(exchange, pinLockSeconds, false);
            }
            return;
        }
        wrongPins.remove(user);
        if (change) {
            String newPin = mapper.readTree(BackendStub.body(exchange)).path("pin").asText("");
            if (newPin.isEmpty()) {
                error(exchange, 400, "BAD_REQUEST", "no PIN");
                return;
            }
            for (Map.Entry<String, Car> car : cars.entrySet()) {
                if (pin.equals(car.getValue().pin) && owns(user, car.getKey())) {
                    car.getValue().pin = newPin;
                }
            }
            userPins.put(user, newPin);
        }
        BackendStub.respond(exchange, 204, null);
    }

    private void locked(HttpExchange exchange, int seconds, boolean alreadyBlocked) throws IOException {
        ObjectNode error = mapper.createObjectNode();
        error.put("code", "PIN_TOO_MANY_INVALID_ATTEMPTS");
        error.put("message", "too many wrong PINs");
        error.putObject("details").put("lockedForSeconds", seconds).put("alreadyBlocked", alreadyBlocked);
        BackendStub.respond(exchange, 403, error.toString());
    }

    private void take(HttpExchange exchange, String vin, Car car, String command, String key) throws IOException {
        String body = BackendStub.body(exchange);
        if (secured.contains(command)) {
            String pin = exchange.getRequestHeaders().getFirst("x-pin");
            if (pin == null || pin.isEmpty()) {
                error(exchange, 403, "PIN_NOT_SET", "a PIN is needed for " + command);
                return;
            }
            String user = ShellEndpoints.signedInUser(exchange);
            if (!(pin.equals(car.pin) && owns(user, vin)) && !pin.equals(userPins.get(user))) {
                error(exchange, 403, "PIN_INVALID", "wrong PIN");
                return;
            }
        }
        Pending p = new Pending();
        p.body = body.trim().isEmpty() || body.trim().equals("\"\"") ? null : mapper.readTree(body);
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.matches("(.*&)?guid=[^&]+.*")) {
            // a command page's command: its body is what the page's form kept under the guid
            p.body = kept.remove(query.replaceFirst("(.*&)?guid=([^&]+).*", "$2"));
            p.unkept = p.body == null;
        }
        pending.put(key, p);
        finished.remove(key);
        ObjectNode answer = mapper.createObjectNode();
        answer.put("status", "PENDING");
        BackendStub.respond(exchange, 200, answer.toString());
    }

    private void poll(HttpExchange exchange, Car car, String command, String key) throws IOException {
        Pending p = pending.get(key);
        if (p == null) {
            ObjectNode last = finished.get(key);
            if (last == null) {
                error(exchange, 404, "NOT_FOUND", "no command " + command + " was taken");
            } else {
                BackendStub.respond(exchange, 200, last.toString());
            }
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        if (++p.polls < pollsUntilDone) {
            answer.put("status", "PENDING");
            BackendStub.respond(exchange, 200, answer.toString());
            return;
        }
        pending.remove(key);
        JsonNode effect = effects.get(command);
        if (effect == null || car.cannot.contains(command) || p.unkept) {
            answer.put("status", "FAILED");
            answer.put("errorCode", 4001);
        } else {
            apply(car.state, effect, p.body);
            answer.put("status", "SUCCESS");
        }
        answer.set("data", car.state.deepCopy());
        finished.put(key, answer);
        BackendStub.respond(exchange, 200, answer.toString());
    }

    /** What a command does to the car's state: set values, copy the request body, a charge program, or toggle. */
    private void apply(ObjectNode state, JsonNode effect, JsonNode body) {
        if (effect.isObject()) {
            effect.fields().forEachRemaining(e -> set(state, e.getKey(), valueNow(e.getValue())));
        } else if ("body".equals(effect.asText())) {
            if (body != null) {
                body.fields().forEachRemaining(e -> set(state, e.getKey(), e.getValue()));
            }
        } else if ("departure".equals(effect.asText())) {
            // a single departure time set: "HH:MM" as the car's minutes of the day, the mode as its
            // profile; a departure the car has is also reported as its next instant (UTC), in the
            // car's clock (the stand-in's zone), and as a time without a day
            if (body != null) {
                String[] time = body.path("departureTime").asText("0:0").split(":");
                int minutes = Integer.parseInt(time[0].trim()) * 60 + Integer.parseInt(time[1].trim().substring(0, 2).trim());
                set(state, "departuretime", mapper.getNodeFactory().numberNode(minutes));
                set(state, "departureProfileMMABE", body.path("mode"));
                String mode = body.path("mode").asText();
                set(state, "departureProfile", mapper.getNodeFactory().textNode(
                        mode.startsWith("SINGLE") ? "SINGLE" : mode.startsWith("WEEKLY") ? "WEEKLY" : "NONE"));
                if ("NO_DEPARTURE".equals(mode)) {
                    state.remove("departureTimeUtc");
                    state.remove("departureTimeStateMMABE");
                } else {
                    java.time.ZonedDateTime next = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).plusMinutes(minutes);
                    if (next.isBefore(java.time.ZonedDateTime.now())) {
                        next = next.plusDays(1);
                    }
                    set(state, "departureTimeUtc", mapper.getNodeFactory().textNode(next.toInstant().toString()));
                    set(state, "departureTimeStateMMABE", mapper.getNodeFactory().textNode("VALUE_WITHOUT_DAY"));
                }
            }
        } else if ("program".equals(effect.asText())) {
            // a charge program: the body, and instant charging as the car's range assist status
            apply(state, mapper.getNodeFactory().textNode("body"), body);
            boolean instant = body != null && "INSTANT_CHARGE_PROGRAM".equals(body.path("selectedChargeProgram").asText());
            set(state, "evRangeAssistStatusMMABE", mapper.getNodeFactory().textNode(instant ? "INSTANTCHARGING" : "IGNORE"));
        } else if (effect.asText().startsWith("toggle:")) {
            String attribute = effect.asText().substring("toggle:".length());
            boolean enabled = "ENABLED".equals(state.path(attribute).path("value").asText());
            set(state, attribute, mapper.getNodeFactory().textNode(enabled ? "DISABLED" : "ENABLED"));
        }
    }

    /** A value to set; "now+N" is the command's time plus N seconds, in seconds since the epoch. */
    private JsonNode valueNow(JsonNode value) {
        String text = value.asText();
        return !text.startsWith("now+") ? value
                : mapper.getNodeFactory().numberNode(System.currentTimeMillis() / 1000 + Long.parseLong(text.substring(4)));
    }

    private void set(ObjectNode state, String attribute, JsonNode value) {
        ObjectNode node = mapper.createObjectNode();
        node.set("value", value);
        node.put("status", "VALID");
        state.set(attribute, node);
    }

    private void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        ObjectNode error = mapper.createObjectNode();
        error.put("code", code);
        error.put("message", message);
        BackendStub.respond(exchange, status, error.toString());
    }
}
