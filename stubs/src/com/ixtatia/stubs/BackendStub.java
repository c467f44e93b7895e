/*
 * Stand-in for the app's back-end servers (not the real services): one small HTTP server on the
 * loopback address, to which each part adds the endpoints its code calls, answering from the
 * request and a small data file under stubs/data. The app is pointed at url() by a setting.
 */
package com.ixtatia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class BackendStub {

    /** One part's endpoints. */
    public interface Endpoints {
        void install(BackendStub backend);
    }

    /** Each part's endpoints, one line a part. */
    private static final Endpoints[] ENDPOINTS = {
            new VehicleCommandEndpoints(),
            new ShellEndpoints(),
            new EvCoreEndpoints(),
            new DashboardEndpoints(),
            new VehicleDataEndpoints(),
            new LocationEndpoints(),
            new ParkingEndpoints(), new RangeAssistEndpoints(),
            new SettingsEndpoints(),
            new PushRegistrationEndpoints(),
    };

    private static BackendStub running;

    private final HttpServer server;

    private BackendStub(HttpServer server) {
        this.server = server;
    }

    /** Starts the stand-in once (on a free loopback port) and returns it. */
    public static synchronized BackendStub start() {
        if (running == null) {
            try {
                HttpServer server = HttpServer.create(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                running = new BackendStub(server);
                for (Endpoints endpoints : ENDPOINTS) {
                    endpoints.install(running);
                }
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void handle(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, handler);
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static void respond(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with a body of the given content type (an empty body as none). */
    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A data file of stubs/data, read as text. */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", "data", name)), StandardCharsets.UTF_8);
    }
}
