// Stand-in for the survey SDK's backend (not served by any registry): plain HTTP on the loopback address.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the workspaces it holds (GET /v1/workspaces/{key}, the workspace JSON as given, with its
 * surveys) and keeps what the SDK sends: answers (POST /v1/responses), event suggestions
 * (POST /v1/event-suggestions) and seen events (POST /v1/seen-events), each as the JSON body
 * received. An unknown workspace key is answered 404, an unknown path 404.
 * {@code startFor(key, workspaceJson)} starts it and points the SDK at it through the system
 * property {@code talsano.api.baseUrl}.
 */
public final class SurveyBackendStandIn implements Closeable {
    public static final String BASE_URL_PROPERTY = "talsano.api.baseUrl";

    public final Map<String, String> workspaces = new ConcurrentHashMap<>();
    public final List<String> responses = Collections.synchronizedList(new ArrayList<>());
    public final List<String> eventSuggestions = Collections.synchronizedList(new ArrayList<>());
    public final List<String> seenEvents = Collections.synchronizedList(new ArrayList<>());
    /** The workspace keys sent with the answers, in order. */
    public final List<String> responseKeys = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public SurveyBackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SurveyBackendStandIn startFor(String workspaceKey, String workspaceJson) throws IOException {
        SurveyBackendStandIn standIn = new SurveyBackendStandIn(0);
        standIn.workspaces.put(workspaceKey, workspaceJson);
        System.setProperty(BASE_URL_PROPERTY, standIn.baseUrl());
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (method.equals("GET") && path.startsWith("/v1/workspaces/")) {
            String workspace = workspaces.get(path.substring("/v1/workspaces/".length()));
            respond(exchange, workspace == null ? 404 : 200, workspace == null ? "{\"message\":\"Unknown workspace\"}" : workspace);
        } else if (method.equals("POST") && path.equals("/v1/responses")) {
            responses.add(body);
            responseKeys.add(exchange.getRequestHeaders().getFirst("X-Workspace-Key"));
            respond(exchange, 200, "{}");
        } else if (method.equals("POST") && path.equals("/v1/event-suggestions")) {
            eventSuggestions.add(body);
            respond(exchange, 200, "{}");
        } else if (method.equals("POST") && path.equals("/v1/seen-events")) {
            seenEvents.add(body);
            respond(exchange, 200, "{}");
        } else {
            respond(exchange, 404, "{\"message\":\"Not found\"}");
        }
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs alone: {@code java backend.SurveyBackendStandIn port key workspace.json}. */
    public static void main(String[] args) throws IOException {
        SurveyBackendStandIn standIn = new SurveyBackendStandIn(Integer.parseInt(args[0]));
        standIn.workspaces.put(args[1], new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[2])), StandardCharsets.UTF_8));
        System.out.println("Survey backend stand-in on " + standIn.baseUrl());
    }
}
