/*
 * Stand-in for the servers of the settings part (not the real services), registered in
 * BackendStub: the news feed and its topic settings, guide videos, the maintenance status,
 * the market sundown service, the user's unit settings, and the web pages the SSO and legal
 * screens and the configuration's addresses open (with a PDF to download), and each device's user
 * and vehicle settings (a vehicle's for each car of the signed-in user, stubs/data/shell.json).
 * Answers are built from the request and stubs/data/settings.json; topic subscriptions, units and
 * settings the app saves are kept for later requests.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SettingsEndpoints implements BackendStub.Endpoints {

    /** Base paths: the app's service URLs are the backend URL plus these. */
    public static final String NEWS = "/newsfeed";
    public static final String NEWS_SETTINGS = "/newsfeed-settings";
    public static final String GUIDE_VIDEOS = "/v1/videos/";
    public static final String MAINTENANCE = "/endpoint/api/v1/status";
    public static final String SUNDOWN = "/endpoint/sundown";
    public static final String UNITS = "/api/v1/settings/users/units";
    public static final String DEVICES = "/api/v1/settings/users/devices/";
    public static final String PAGES = "/pages/";
    /** The configuration's page addresses (stubs/data/shell.json): the same pages, named without .html. */
    public static final String WEB = "/web/";
    /** The command each page that answers the app links (spa-callback), as UrlCommandParsingHelper parses it. */
    private static final Map<String, String> COMMANDS = Map.of(
            "charging-settings", "charging_settings/MaxSOCSlider",
            "departure-time", "departure_time/DepartureTimeSave",
            "temperature", "temperature_settings/SeatTemperatureSave");
    /** What each of those pages lets the user choose in its form: fields named as its command's body. */
    private static final Map<String, String> FIELDS = Map.of(
            "charging-settings", "<input type=\"number\" name=\"maxSoc\" min=\"50\" max=\"100\" step=\"10\" value=\"100\">",
            "departure-time", "<input type=\"time\" name=\"departureTime\" value=\"07:00\"> <select name=\"mode\">"
                    + "<option>SINGLE_DEPARTURE</option><option>NO_DEPARTURE</option></select>",
            "temperature", "<input type=\"number\" name=\"minTemperaturePointsValue\" min=\"16\" max=\"28\" step=\"0.5\" value=\"22\">");

    private static volatile String maintenanceMode;
    /** Markets whose phase-out the operators switched, by market id. */
    private static final Map<String, Boolean> marketActive = new java.util.concurrent.ConcurrentHashMap<>();

    private final ObjectMapper mapper = new ObjectMapper();
    private JsonNode data;
    /** The users of shell.json, whose vehicles are theirs. */
    private JsonNode users;
    /** Subscribed topic ids by locale, once the app saved them. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private ObjectNode units;
    /** Each device's user settings (with its vehicles' settings), once the device asked or saved them. */
    private final Map<String, ObjectNode> deviceSettings = new HashMap<>();

    /** The back end goes into (or out of) maintenance, as its operators would switch it. */
    public static void setMaintenanceMode(String mode) {
        maintenanceMode = mode;
    }

    /** The app is phased out of (false) or back in (true) a market, as its operators would switch it; null: as the data file says. */
    public static void setMarketActive(String market, Boolean active) {
        if (active == null) marketActive.remove(market); else marketActive.put(market, active);
    }

    @Override
    public void install(BackendStub backend) {
        try {
            data = mapper.readTree(BackendStub.data("settings.json"));
            users = mapper.readTree(BackendStub.data("shell.json")).path("users");
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/settings.json or shell.json unreadable", e);
        }
        units = (ObjectNode) data.get("units").deepCopy();
        backend.handle(NEWS + "/", this::newsFeed);
        backend.handle(NEWS_SETTINGS + "/", this::newsSettings);
        backend.handle(GUIDE_VIDEOS, this::guideVideos);
        backend.handle(MAINTENANCE, this::maintenance);
        backend.handle(SUNDOWN, this::sundown);
        backend.handle(UNITS, this::units);
        backend.handle(DEVICES, this::deviceSettings);
        backend.handle(PAGES, this::pages);
        backend.handle(WEB, this::pages);
    }

    // ------------------------------------------------------------------ news

    /** GET /newsfeed/{path}[?...][&labels=a,b]: the articles, only those with one of the labels if given. */
    private void newsFeed(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Set<String> labels = query.containsKey("labels")
                ? new HashSet<>(Arrays.asList(query.get("labels").split(","))) : null;
        ArrayNode results = mapper.createArrayNode();
        for (JsonNode article : data.get("articles")) {
            List<String> own = texts(article.get("labels"));
            if (labels != null && own.stream().noneMatch(labels::contains)) continue;
            ObjectNode a = mapper.createObjectNode();
            a.put("id", article.get("id").asText());
            a.put("title", article.get("title").asText());
            a.put("shortdesc", article.get("shortdesc").asText());
            ArrayNode labelNodes = a.putArray("labels");
            for (String slug : own) labelNodes.addObject().put("slug", slug).put("name", slug);
            ArrayNode images = a.putArray("images");
            for (JsonNode image : article.get("images")) {
                images.addObject().put("width", image.get("width").asInt())
                        .put("url", base(exchange) + image.get("url").asText());
            }
            ArrayNode media = a.putObject("details").putArray("media");
            for (JsonNode m : article.get("media")) {
                media.addObject().put("title", m.get("title").asText())
                        .put("link", base(exchange) + m.get("link").asText()).put("type", m.get("type").asText());
            }
            results.add(a);
        }
        ObjectNode feed = mapper.createObjectNode();
        feed.set("results", results);
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(feed));
    }

    /**
     * GET /newsfeed-settings/{locale}: the topics by category with the locale's subscriptions;
     * POST with {"subscribedTopics": [...]} stores them (unknown topic ids are refused).
     */
    private synchronized void newsSettings(HttpExchange exchange) throws IOException {
        String locale = exchange.getRequestURI().getPath().substring(NEWS_SETTINGS.length() + 1);
        if (locale.isEmpty()) {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonNode body = mapper.readTree(BackendStub.body(exchange));
            Set<String> chosen = new HashSet<>(texts(body.get("subscribedTopics")));
            Set<String> known = new HashSet<>();
            for (JsonNode topic : data.get("newsTopics")) known.add(topic.get("id").asText());
            if (!known.containsAll(chosen)) {
                BackendStub.respond(exchange, 400, "{\"error\":\"unknown topic\"}");
                return;
            }
            subscriptions.put(locale, chosen);
            BackendStub.respond(exchange, 204, null);
            return;
        }
        Set<String> chosen = subscriptions.get(locale);
        Map<String, ObjectNode> categories = new LinkedHashMap<>();
        for (JsonNode topic : data.get("newsTopics")) {
            String category = topic.get("category").asText();
            ObjectNode c = categories.computeIfAbsent(category, id -> {
                ObjectNode node = mapper.createObjectNode();
                node.put("id", id);
                node.put("label", topic.get("categoryLabel").asText());
                node.putArray("topics");
                return node;
            });
            String id = topic.get("id").asText();
            ((ArrayNode) c.get("topics")).addObject()
                    .put("id", id).put("label", topic.get("label").asText()).put("category", category).put("active", true)
                    .put("subscribed", chosen == null ? topic.get("subscribed").asBoolean() : chosen.contains(id));
        }
        ObjectNode settings = mapper.createObjectNode();
        settings.put("subscribed", chosen == null || !chosen.isEmpty());
        settings.putArray("categories").addAll(new ArrayList<>(categories.values()));
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(settings));
    }

    // ------------------------------------------------------------------ guide videos

    /**
     * GET /v1/videos/{vin}: the videos of the car's class (from the VIN's first five characters)
     * in the Accept-Language language, sorted as the server keeps them; 404 for an unknown car,
     * or no videos in that language.
     */
    private void guideVideos(HttpExchange exchange) throws IOException {
        String vin = exchange.getRequestURI().getPath().substring(GUIDE_VIDEOS.length());
        String language = exchange.getRequestHeaders().getFirst("Accept-Language");
        language = language == null ? "en" : language.split("[-_,;]")[0].toLowerCase(Locale.ROOT);
        JsonNode classes = data.get("guideVideos").get("vehicleClasses");
        String vehicleClass = vin.length() >= 5 && classes.has(vin.substring(0, 5)) ? classes.get(vin.substring(0, 5)).asText() : null;
        ArrayNode videos = mapper.createArrayNode();
        if (vehicleClass != null) {
            for (JsonNode v : data.get("guideVideos").get("videos")) {
                if (vehicleClass.equals(v.get("vehicleClass").asText()) && language.equals(v.get("language").asText())) {
                    videos.addObject().put("title", v.get("title").asText()).put("description", v.get("description").asText())
                            .put("url", base(exchange) + v.get("url").asText()).put("sortNumber", v.get("sortNumber").asInt());
                }
            }
        }
        if (videos.size() == 0) {
            BackendStub.respond(exchange, 404, "{\"errorCode\":\"NO_VIDEOS\",\"message\":\"no videos for " + vin + "\"}");
            return;
        }
        ObjectNode response = mapper.createObjectNode();
        response.put("versionNumber", 1).put("timestamp", System.currentTimeMillis()).put("active", true);
        response.putObject("locale").put("language", language).put("marketId", "CN");
        response.putObject("vehicleClass").put("code", vehicleClass).put("code4", vehicleClass);
        response.set("videos", videos);
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(response));
    }

    // ------------------------------------------------------------------ maintenance, sundown

    private void maintenance(HttpExchange exchange) throws IOException {
        String mode = maintenanceMode != null ? maintenanceMode : data.get("maintenance").asText();
        BackendStub.respond(exchange, 200, "{\"maintenance\":\"" + mode + "\"}");
    }

    /** GET /endpoint/sundown/?marketId=XX: whether the app is phased out in that market, and where the new app is. */
    private void sundown(HttpExchange exchange) throws IOException {
        String market = query(exchange).get("marketId");
        JsonNode entry = market == null ? null : data.get("sundown").get(market.toUpperCase(Locale.ROOT));
        if (entry == null) {
            BackendStub.respond(exchange, 404, "{\"error\":\"unknown market\"}");
            return;
        }
        ObjectNode response = mapper.createObjectNode();
        response.put("active", marketActive.getOrDefault(market.toUpperCase(Locale.ROOT), entry.get("active").asBoolean()));
        response.put("market", market.toUpperCase(Locale.ROOT));
        response.put("storeUrl", entry.get("storeUrl").asText());
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(response));
    }

    /** GET the user's units; PUT replaces the given ones and answers with all of them. */
    private synchronized void units(HttpExchange exchange) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            JsonNode body = mapper.readTree(BackendStub.body(exchange));
            Iterator<Map.Entry<String, JsonNode>> fields = body.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (!units.has(field.getKey())) {
                    BackendStub.respond(exchange, 400, "{\"error\":\"unknown unit " + field.getKey() + "\"}");
                    return;
                }
                if (!field.getValue().isNull() && !"UNKNOWN".equals(field.getValue().asText())) {
                    units.set(field.getKey(), field.getValue());
                }
            }
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(units));
    }

    /**
     * The settings of a signed-in device: GET /api/v1/settings/users/devices/{deviceId} answers
     * them (the data file's defaults for a device not seen before); PUT replaces them; PUT
     * .../{deviceId}/vehicles/{vin} replaces one vehicle's settings (an unknown vehicle is refused).
     * They hold a vehicle's settings for each car of the signed-in user (shell.json): a car they
     * lack gets the data file's settings for it, or none switched on. Requests without a bearer
     * token are refused.
     */
    private synchronized void deviceSettings(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            BackendStub.respond(exchange, 401, "{\"error\":\"not signed in\"}");
            return;
        }
        String[] path = exchange.getRequestURI().getPath().substring(DEVICES.length()).split("/");
        ObjectNode settings = deviceSettings.computeIfAbsent(path[0], id -> {
            ObjectNode fresh = (ObjectNode) data.get("userSettings").deepCopy();
            fresh.putArray("vehicleSettings");
            return fresh;
        });
        withCarsOf(ShellEndpoints.signedInUser(exchange), settings);
        boolean put = "PUT".equals(exchange.getRequestMethod());
        if (path.length == 3 && "vehicles".equals(path[1]) && put) {
            ArrayNode vehicles = (ArrayNode) settings.get("vehicleSettings");
            for (int i = 0; i < vehicles.size(); i++) {
                if (path[2].equals(vehicles.get(i).path("vin").asText())) {
                    ObjectNode vehicle = (ObjectNode) mapper.readTree(BackendStub.body(exchange));
                    vehicle.put("vin", path[2]);
                    vehicles.set(i, vehicle);
                    BackendStub.respond(exchange, 200, mapper.writeValueAsString(vehicle));
                    return;
                }
            }
            BackendStub.respond(exchange, 404, "{\"error\":\"unknown vehicle " + path[2] + "\"}");
            return;
        }
        if (path.length != 1) {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        if (put) {
            settings = (ObjectNode) mapper.readTree(BackendStub.body(exchange));
            withCarsOf(ShellEndpoints.signedInUser(exchange), settings);
            deviceSettings.put(path[0], settings);
        }
        BackendStub.respond(exchange, 200, mapper.writeValueAsString(settings));
    }

    /** Adds to the settings a vehicle's settings for each car of the user that they lack. */
    private void withCarsOf(String user, ObjectNode settings) {
        ArrayNode vehicles = settings.withArray("vehicleSettings");
        for (JsonNode known : users) {
            if (!known.path("name").asText().equals(user)) continue;
            for (JsonNode car : known.path("profile").path("vehicles")) {
                String vin = car.path("fin").asText();
                if (vehicles.findValuesAsText("vin").contains(vin)) continue;
                ObjectNode vehicle = mapper.createObjectNode().put("vin", vin);
                for (JsonNode defaults : data.path("userSettings").path("vehicleSettings")) {
                    if (vin.equals(defaults.path("vin").asText())) vehicle = (ObjectNode) defaults.deepCopy();
                }
                vehicles.add(vehicle);
            }
        }
    }

    // ------------------------------------------------------------------ web pages

    /**
     * The pages the SSO and legal screens and the configuration's addresses open (/pages/{name}.html
     * or /web/{name}): each page links to a PDF (on the documents' host) and, a page that answers
     * the app, to its command (spa-callback), with a form (GET, to the page) whose values, sent with
     * the page's vvacommandguid, the command stand-in keeps as that command's body; /pages/doc.pdf
     * is a one-page PDF naming the page it was asked for from.
     */
    private void pages(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean web = path.startsWith(WEB);
        String name = path.substring(web ? WEB.length() : PAGES.length());
        byte[] body;
        String type;
        if (name.endsWith(".pdf")) {
            String title = query(exchange).getOrDefault("title", name);
            body = pdf(title);
            type = "application/pdf";
        } else if (name.endsWith(".html") || web) {
            String page = web ? name : name.substring(0, name.length() - 5);
            String command = COMMANDS.get(page);
            Map<String, String> asked = query(exchange);
            String guid = asked.getOrDefault("vvacommandguid", "").replaceAll("[^\\w-]", "");
            if (command != null) {
                keepChosen(FIELDS.get(page), guid, asked);
            }
            body = ("<html><head><meta charset=\"utf-8\"><title>" + page + "</title></head><body>"
                    + "<h1>" + page + "</h1>"
                    + "<a id=\"pdf\" href=\"" + documentHost(exchange) + PAGES + "doc.pdf?title=" + page + "\">PDF</a> "
                    + (command == null ? "" : "<form method=\"get\" action=\"" + path + "\"><input type=\"hidden\" name=\"vvacommandguid\" value=\""
                            + guid + "\"> " + FIELDS.get(page) + " <input type=\"submit\" value=\"OK\"></form> "
                            + "<a id=\"command\" href=\"spa-callback://command/" + command + "\">Save</a>")
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            BackendStub.respond(exchange, 404, null);
            return;
        }
        BackendStub.send(exchange, 200, type, body);
    }

    /** A page's form sent back (its fields in the query): the values chosen, kept under the page's vvacommandguid. */
    private void keepChosen(String fields, String guid, Map<String, String> query) throws IOException {
        ObjectNode values = mapper.createObjectNode();
        for (Map.Entry<String, String> field : query.entrySet()) {
            if (fields.contains("name=\"" + field.getKey() + "\"")) {
                String value = field.getValue();
                values.set(field.getKey(), value.matches("-?\\d+(\\.\\d+)?") ? mapper.readTree(value) : mapper.getNodeFactory().textNode(value));
            }
        }
        if (values.size() > 0 && !guid.isEmpty()) {
            VehicleCommandEndpoints.keep(guid, values);
        }
    }

    /** A minimal one-page PDF with the title as its text. */
    static byte[] pdf(String title) {
        String text = title.replace("(", "").replace(")", "").replace("\\", "");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ------------------------------------------------------------------ helpers

    /** The documents' own host: the same server under its name, so not the page's origin. */
    static String documentHost(HttpExchange exchange) {
        return "http://localhost:" + exchange.getLocalAddress().getPort();
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> out = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        String path = exchange.getRequestURI().getRawPath();
        // the news path may carry its own parameters after '&' without a '?'
        int amp = path.indexOf('&');
        String all = (amp >= 0 ? path.substring(amp + 1) : "") + (raw == null ? "" : (amp >= 0 ? "&" : "") + raw);
        for (String pair : all.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static List<String> texts(JsonNode array) {
        List<String> out = new ArrayList<>();
        if (array != null) for (JsonNode n : array) out.add(n.asText());
        return out;
    }
}
