package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the app calls (network.ApiService) from its own data file,
 * stubs/api-server/data.json. A request carrying a session token that the data does not hold is
 * answered 401.
 */
public class ApiServer {
    public static final String DATA_FILE = "stubs/api-server/data.json";

    private final JsonObject data;
    private final HttpServer server;

    public ApiServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Lists: GET /NAME?field=value gives the items of data's NAME whose fields match.
        for (String collection : new String[]{"current_affairs", "sliders", "counselling", "feed",
                "courses", "categories"}) {
            server.createContext("/" + collection, exchange -> respond(exchange, 200, list(collection, query(exchange))));
        }
        server.createContext("/course_settings", exchange -> {
            JsonObject body = new JsonObject();
            body.add("data", data.get("course_settings"));
            respond(exchange, 200, body);
        });
        // The session's user's purchased courses, filtered like /courses.
        server.createContext("/my_courses", exchange -> {
            JsonObject session = session(exchange);
            JsonArray mine = new JsonArray();
            for (JsonElement course : list("courses", query(exchange)).getAsJsonArray("data")) {
                for (JsonElement purchase : data.getAsJsonArray("purchases")) {
                    JsonObject p = purchase.getAsJsonObject();
                    if (session != null && p.get("userId").equals(session.get("userId"))
                            && p.get("courseId").equals(course.getAsJsonObject().get("id"))) mine.add(course);
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", mine);
            respond(exchange, 200, body);
        });
        server.start();
    }

    /** Starts a server on a free port over the data file. */
    public static ApiServer start() throws IOException {
        return new ApiServer(DATA_FILE);
    }

    /** The base URL that the app's "api_base_url" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** {"data": the items of the collection whose fields equal the filters; a filter "-1" matches all}. */
    private JsonObject list(String collection, Map<String, String> filters) {
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(collection)) {
            boolean match = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                JsonElement value = item.getAsJsonObject().get(filter.getKey());
                match &= "-1".equals(filter.getValue()) || (value != null && filter.getValue().equals(value.getAsString()));
            }
            if (match) items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", items);
        return body;
    }

    /** The data's session for the request's token, or null. */
    private JsonObject session(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        for (JsonElement session : data.getAsJsonArray("sessions")) {
            if (session.getAsJsonObject().get("token").getAsString().equals(token)) return session.getAsJsonObject();
        }
        return null;
    }

    private boolean knownSession(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("Authorization") == null || session(exchange) != null;
    }

    private void respond(HttpExchange exchange, int code, JsonObject body) throws IOException {
        if (!knownSession(exchange)) {
            code = 401;
            body = new JsonObject();
            body.addProperty("message", "Unknown session");
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
