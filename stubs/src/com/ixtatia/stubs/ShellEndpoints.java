/*
 * Stand-in for the app shell's servers (not the real services): the sign-in service (a plain
 * OAuth 2 / PKCE stand-in: a sign-in page that checks a user name and password, authorization
 * codes, and the token endpoint for the code exchange and the refresh) and the configuration
 * service (certificate hashes, the prelogin configuration and the per-vehicle configuration, whose
 * service and web addresses point back at this stand-in, at the address the request came to) and
 * the user service's profile of the signed-in user (GET /api/v2/user: the user the bearer access
 * token was issued to, with the vehicles assigned to that user and the orders the user connected
 * (DashboardEndpoints); a user without a profile there is
 * answered as the gateway answers a user it does not know).
 * The maintenance status is served by SettingsEndpoints.
 * Users, the token lifetime and the configuration's addresses come from stubs/data/shell.json.
 */
package com.ixtatia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ShellEndpoints implements BackendStub.Endpoints {

    static final String OAUTH = "/oidc10/auth/oauth/v2/";

    private final ObjectMapper mapper = new ObjectMapper();
    private JsonNode data;

    /** Issued authorization codes: code to the user and the PKCE challenge it was issued for. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Refresh tokens to the user they were issued to. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Access tokens to the user they were issued to (the other stand-ins ask signedInUser). */
    private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();

    @Override
    public void install(BackendStub backend) {
        try {
            data = mapper.readTree(BackendStub.data("shell.json"));
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/shell.json unreadable", e);
        }
        backend.handle(OAUTH, this::oauth);
        backend.handle("/endpoint/api/v1/certhashes", this::certHashes);
        backend.handle("/endpoint/api/v1/preloginconfigs", this::preloginConfiguration);
        backend.handle("/api/v1/configurations/", this::configuration);
        backend.handle("/api/v2/user", this::userProfile);
    }

    // ---- sign-in

    private void oauth(HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        final Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        // The authorize request is not checked for response_type or client_id, and any
        // redirect_uri is accepted; an OAuth 2 authorization server requires both parameters and
        // redirects only to addresses registered for the client.
        if (path.equals(OAUTH + "authorize") && "GET".equals(exchange.getRequestMethod())) {
            signInPage(exchange, query, null);
        } else if (path.equals(OAUTH + "login") && "POST".equals(exchange.getRequestMethod())) {
            signIn(exchange, params(BackendStub.body(exchange)));
        } else if (path.equals(OAUTH + "token") && "POST".equals(exchange.getRequestMethod())) {
            final Map<String, String> all = new LinkedHashMap<>(query);
            all.putAll(params(BackendStub.body(exchange)));
            token(exchange, all);
        } else {
            BackendStub.respond(exchange, 404, error("not_found", path));
        }
    }

    private void signInPage(HttpExchange exchange, Map<String, String> query, String message) throws IOException {
        final String html = "<html><head><title>Sign in</title></head><body>"
                + (message == null ? "" : "<p id=\"error\">" + escape(message) + "</p>")
                + "<form method=\"post\" action=\"" + OAUTH + "login\">"
                + "<input name=\"username\"/><input name=\"password\" type=\"password\"/>"
                + hidden("redirect_uri", query.get("redirect_uri"))
                + hidden("code_challenge", query.get("code_challenge"))
                + hidden("code_challenge_method", query.get("code_challenge_method"))
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        send(exchange, message == null ? 200 : 401, "text/html; charset=utf-8", html);
    }

    private void signIn(HttpExchange exchange, Map<String, String> form) throws IOException {
        final String redirect = form.get("redirect_uri");
        final String challenge = form.get("code_challenge");
        if (redirect == null || challenge == null || !"S256".equals(form.get("code_challenge_method"))) {
            BackendStub.respond(exchange, 400, error("invalid_request", "redirect_uri and an S256 code_challenge are needed"));
            return;
        }
        final String user = user(form.get("username"), form.get("password"));
        if (user == null) {
            signInPage(exchange, form, "User name or password is wrong.");
            return;
        }
        final String code = UUID.randomUUID().toString();
        codes.put(code, new String[] {user, challenge});
        exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /**
     * Authorization codes here never lapse, and the code exchange ignores client_id and
     * redirect_uri; an OAuth 2 server gives codes a short lifetime and refuses the exchange if the
     * redirect_uri differs from the one the code was issued for.
     */
    private void token(HttpExchange exchange, Map<String, String> params) throws IOException {
        final String grant = params.get("grant_type");
        String user = null;
        if ("authorization_code".equals(grant)) {
            final String[] issued = params.get("code") == null ? null : codes.remove(params.get("code"));
            if (issued == null) {
                BackendStub.respond(exchange, 400, error("invalid_grant", "unknown or used authorization code"));
                return;
            }
            if (!issued[1].equals(s256(params.get("code_verifier")))) {
                BackendStub.respond(exchange, 400, error("invalid_grant", "code_verifier does not match the code_challenge"));
                return;
            }
            user = issued[0];
        } else if ("refresh_token".equals(grant)) {
            user = params.get("refresh_token") == null ? null : refreshTokens.remove(params.get("refresh_token"));
            if (user == null) {
                BackendStub.respond(exchange, 400, error("invalid_grant", "unknown refresh token"));
                return;
            }
        } else {
            BackendStub.respond(exchange, 400, error("unsupported_grant_type", String.valueOf(grant)));
            return;
        }
        final String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, user);
        final ObjectNode tokens = mapper.createObjectNode();
        final String access = "at-" + UUID.randomUUID();
        // Access tokens are never removed from this map, so expires_in is only reported: a token
        // stays valid until the process stops, and a refresh leaves the earlier access token valid
        // too, whereas an OAuth 2 server stops accepting a token once it has expired.
        accessTokens.put(access, user);
        tokens.put("access_token", access);
        tokens.put("token_type", "Bearer");
        tokens.put("expires_in", data.path("accessTokenSeconds").asInt(3600));
        tokens.put("refresh_token", refresh);
        tokens.put("scope", params.containsKey("scope") ? params.get("scope") : "openid profile email");
        // The id_token is a plain string made from the ciamId, not the signed JWT that OpenID
        // Connect issues, so a client cannot read or verify claims from it.
        tokens.put("id_token", "id-" + ciamId(user));
        BackendStub.respond(exchange, 200, tokens.toString());
    }

    // ---- user service

    private void userProfile(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/api/v2/user") || !"GET".equals(exchange.getRequestMethod())) {
            BackendStub.respond(exchange, 404, error("not_found", exchange.getRequestURI().getPath()));
            return;
        }
        final String user = signedInUser(exchange);
        if (user == null) {
            BackendStub.respond(exchange, 401, error("invalid_token", "no valid access token"));
            return;
        }
        for (JsonNode known : data.path("users")) {
            if (known.path("name").asText().equals(user) && !known.has("profile")) {
                // Signed in, but without a profile at the gateway (no vehicle registered yet).
                BackendStub.respond(exchange, 404, "{\"message\":\"User not found in SGT\"}");
                return;
            }
            if (known.path("name").asText().equals(user)) {
                final ObjectNode profile = ((ObjectNode) known.path("profile")).deepCopy();
                profile.put("ciamId", known.path("ciamId").asText());
                // the orders the user connected at the order management service
                profile.set("orders", DashboardEndpoints.ordersOf(user));
                BackendStub.respond(exchange, 200, profile.toString());
                return;
            }
        }
        BackendStub.respond(exchange, 404, error("not_found", user));
    }

    /** The user that the request's bearer access token was issued to; null without a valid one. */
    static String signedInUser(HttpExchange exchange) {
        final String authorization = exchange.getRequestHeaders().getFirst("authorization");
        return authorization == null || !authorization.startsWith("Bearer ")
                ? null : accessTokens.get(authorization.substring("Bearer ".length()));
    }

    /** The user an access token (as a page's address carries it) was issued to; null for none. */
    static String userOfToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    private String user(String name, String password) {
        for (JsonNode user : data.path("users")) {
            if (user.path("name").asText().equals(name) && user.path("password").asText().equals(password)) {
                return name;
            }
        }
        return null;
    }

    private String ciamId(String name) throws IOException {
        String ciamId = ciamIdOf(name);
        return ciamId == null ? name : ciamId;
    }

    /** The ciamId of a user of shell.json (the other stand-ins know users by it); null for none. */
    static String ciamIdOf(String name) throws IOException {
        for (JsonNode user : new ObjectMapper().readTree(BackendStub.data("shell.json")).path("users")) {
            if (user.path("name").asText().equals(name)) {
                return user.path("ciamId").asText();
            }
        }
        return null;
    }

    // ---- configuration

    private void certHashes(HttpExchange exchange) throws IOException {
        BackendStub.respond(exchange, 200, data.path("pinningDomains").toString());
    }

    private void preloginConfiguration(HttpExchange exchange) throws IOException {
        final String base = base(exchange);
        final ObjectNode answer = mapper.createObjectNode();
        answer.putObject("urls").put("registrationUrl", fill(data.path("prelogin").path("registrationUrl").asText(), base, ""));
        answer.put("isOneWebToggleEnabled", data.path("prelogin").path("isOneWebToggleEnabled").asBoolean());
        BackendStub.respond(exchange, 200, answer.toString());
    }

    private void configuration(HttpExchange exchange) throws IOException {
        final String base = base(exchange);
        final String vin = params(exchange.getRequestURI().getRawQuery()).getOrDefault("vin", "");
        final ObjectNode answer = mapper.createObjectNode();
        final ObjectNode urls = answer.putObject("urls");
        for (Iterator<Map.Entry<String, JsonNode>> it = data.path("urls").fields(); it.hasNext(); ) {
            final Map.Entry<String, JsonNode> url = it.next();
            urls.put(url.getKey(), fill(url.getValue().asText(), base, vin));
        }
        final ObjectNode services = answer.putObject("services");
        for (JsonNode service : data.path("services")) {
            services.put(service.asText(), base);
        }
        answer.set("phoneNumbers", data.path("phoneNumbers"));
        answer.set("pollingIntervals", data.path("pollingIntervals"));
        BackendStub.respond(exchange, 200, answer.toString());
    }

    // ---- helpers

    private static String base(HttpExchange exchange) {
        final String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    private static String fill(String template, String base, String vin) {
        return template.replace("{base}", base).replace("{vin}", encode(vin));
    }

    static String s256(String verifier) {
        if (verifier == null) {
            return null;
        }
        try {
            final byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String error(String error, String description) {
        final ObjectNode node = mapper.createObjectNode();
        node.put("error", error);
        node.put("error_description", description);
        return node.toString();
    }

    private static Map<String, String> params(String raw) {
        final Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            final int eq = pair.indexOf('=');
            final String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hidden(String name, String value) {
        return value == null ? "" : "<input type=\"hidden\" name=\"" + name + "\" value=\"" + escape(value) + "\"/>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        BackendStub.send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }
}
