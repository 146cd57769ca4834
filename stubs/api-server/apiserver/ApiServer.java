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
import java.util.Random;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the app calls (network.ApiService) from its own data file,
 * stubs/api-server/data.json. A request carrying a session token that the data does not hold is
 * answered 401.
 */
public class ApiServer {
    public static final String DATA_FILE = "stubs/api-server/data.json";

    private final JsonObject data;
    private final Random random = new Random();
    private final HttpServer server;

    public ApiServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Lists: GET /NAME?field=value gives the items of data's NAME whose fields match.
        for (String collection : new String[]{"current_affairs", "sliders", "counselling", "feed",
                "courses", "categories", "notes", "telegram", "jobs", "drive_courses", "recordings", "timetable", "quizzes", "quiz_questions", "popups", "course_faqs", "course_faculty", "pricing_plans",
                "products", "pincodes"}) {
            server.createContext("/" + collection, exchange -> respond(exchange, 200, list(collection, query(exchange))));
        }
        server.createContext("/course_settings", exchange -> respond(exchange, 200, item(data.get("course_settings"))));
        server.createContext("/course", exchange -> {
            JsonArray found = list("courses", query(exchange)).getAsJsonArray("data");
            respond(exchange, found.size() == 1 ? 200 : 404, item(found.size() == 1 ? found.get(0) : null));
        });
        server.createContext("/course_details", exchange -> {
            JsonArray found = list("course_details", query(exchange)).getAsJsonArray("data");
            respond(exchange, found.size() == 1 ? 200 : 404, item(found.size() == 1 ? found.get(0) : null));
        });
        // A demo request gets a one-time code, as if texted to the number; the verify call checks it.
        server.createContext("/demo_requests", exchange -> {
            JsonObject request = body(exchange);
            request.addProperty("otp", String.format("%04d", random.nextInt(10000)));
            stored("demo_requests").add(request);
            respond(exchange, 200, item(null));
        });
        server.createContext("/demo_requests/verify", exchange -> {
            JsonObject check = body(exchange);
            boolean match = false;
            for (JsonElement request : stored("demo_requests")) {
                JsonObject r = request.getAsJsonObject();
                match |= r.get("courseId").equals(check.get("courseId")) && r.get("otp").equals(check.get("otp"));
            }
            respond(exchange, match ? 200 : 400, item(null));
        });
        // A stored coupon for the course (or "-1" for all) gives its percent off the course's price.
        server.createContext("/coupons/apply", exchange -> {
            JsonObject request = body(exchange);
            JsonObject discount = null;
            for (JsonElement coupon : data.getAsJsonArray("coupons")) {
                JsonObject c = coupon.getAsJsonObject();
                String courseId = c.get("courseId").getAsString();
                if (!c.get("code").getAsString().equalsIgnoreCase(request.get("couponCode").getAsString())
                        || !("-1".equals(courseId) || courseId.equals(request.get("itemId").getAsString()))) continue;
                Map<String, String> byId = new HashMap<>();
                byId.put("id", request.get("itemId").getAsString());
                JsonArray course = list("course_details", byId).getAsJsonArray("data");
                course.addAll(list("drive_courses", byId).getAsJsonArray("data"));
                double price = course.size() == 1 ? course.get(0).getAsJsonObject().get("price").getAsDouble() : 0;
                discount = new JsonObject();
                discount.addProperty("couponCode", c.get("code").getAsString());
                discount.addProperty("discount", price * c.get("percent").getAsDouble() / 100);
                discount.addProperty("couponMessage", c.get("percent").getAsString() + "% off");
            }
            respond(exchange, discount != null ? 200 : 404, item(discount));
        });
        // An order waits for its payment, which the billing stand-in never completes.
        server.createContext("/orders", exchange -> {
            JsonObject order = body(exchange);
            order.addProperty("id", "order_" + (stored("orders").size() + 1));
            order.addProperty("status", "created");
            JsonObject session = session(exchange);
            if (session != null) order.add("userId", session.get("userId"));
            stored("orders").add(order);
            respond(exchange, 200, item(order));
        });
        // An EMI request, and a free course's enrolment: the session's user's purchase of it, so it
        // shows among their courses. Enrolling needs a session.
        server.createContext("/emi_requests", exchange -> {
            JsonObject request = body(exchange);
            if (session(exchange) != null) request.add("userId", session(exchange).get("userId"));
            stored("emi_requests").add(request);
            respond(exchange, 200, item(null));
        });
        server.createContext("/enrolments", exchange -> {
            JsonObject request = body(exchange);
            if (session(exchange) == null) {
                respond(exchange, 401, item(null));
                return;
            }
            request.add("userId", session(exchange).get("userId"));
            request.add("itemid", request.get("courseId"));
            request.addProperty("itemtypeid", "1");
            stored("purchases").add(request);
            respond(exchange, 200, item(null));
        });
        // The attempt is stored; its rank is one more than the quiz's attempts that scored higher.
        server.createContext("/quiz_rank", exchange -> {
            Map<String, String> query = query(exchange);
            JsonObject attempt = new JsonObject();
            attempt.addProperty("quizId", query.get("quizId"));
            attempt.addProperty("userId", query.get("userId"));
            attempt.addProperty("correct", Integer.parseInt(query.get("correct")));
            attempt.addProperty("total", Integer.parseInt(query.get("total")));
            stored("quiz_attempts").add(attempt);
            int rank = 1;
            int total = 0;
            for (JsonElement other : stored("quiz_attempts")) {
                JsonObject o = other.getAsJsonObject();
                if (!o.get("quizId").equals(attempt.get("quizId"))) continue;
                total++;
                if (o.get("correct").getAsInt() > attempt.get("correct").getAsInt()) rank++;
            }
            JsonObject result = new JsonObject();
            result.addProperty("rank", rank);
            result.addProperty("total", total);
            respond(exchange, 200, item(result));
        });
        // The session's user's test attempts, each with its test.
        server.createContext("/test_attempts", exchange -> {
            JsonObject body = mine("test_attempts", exchange);
            for (JsonElement attempt : body.getAsJsonArray("data")) {
                Map<String, String> byId = new HashMap<>();
                byId.put("id", attempt.getAsJsonObject().get("testId").getAsString());
                attempt.getAsJsonObject().add("test", list("tests", byId).getAsJsonArray("data").get(0));
            }
            respond(exchange, 200, body);
        });
        // A score's rank among all the test's attempts: one more than those that scored higher.
        server.createContext("/test_rank", exchange -> {
            Map<String, String> query = query(exchange);
            int score = Integer.parseInt(query.get("score"));
            int rank = 1;
            int total = 0;
            for (JsonElement attempt : data.getAsJsonArray("test_attempts")) {
                JsonObject a = attempt.getAsJsonObject();
                if (!a.get("testId").getAsString().equals(query.get("testId"))) continue;
                total++;
                if (a.getAsJsonObject("result").get("score").getAsInt() > score) rank++;
            }
            JsonObject result = new JsonObject();
            result.addProperty("rank", rank);
            result.addProperty("total", total);
            respond(exchange, 200, item(result));
        });
        server.createContext("/eligibility", exchange -> respond(exchange, 200, mine("eligibility", exchange)));
        // The user of the email is verified when the code is the one texted to their phone.
        server.createContext("/verify_phone", exchange -> {
            JsonObject check = body(exchange);
            JsonObject answer = new JsonObject();
            int code = 400;
            answer.addProperty("message", "Wrong OTP");
            for (JsonElement user : data.getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                if (u.get("email").equals(check.get("email")) && u.get("otp").equals(check.get("otp"))) {
                    u.addProperty("verified", true);
                    code = 200;
                    answer = item(u);
                }
            }
            respond(exchange, code, answer);
        });
        // The session's user's purchases, each with its course.
        server.createContext("/my_purchases", exchange -> {
            JsonObject body = mine("purchases", exchange);
            for (JsonElement purchase : body.getAsJsonArray("data")) {
                Map<String, String> byId = new HashMap<>();
                byId.put("id", purchase.getAsJsonObject().get("itemid").getAsString());
                purchase.getAsJsonObject().add("course", list("courses", byId).get("data"));
            }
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
        // A course's demo recordings, and the stream URLs of one recording.
        server.createContext("/demo_recordings", exchange -> respond(exchange, 200, list("demo_recordings", query(exchange))));
        server.createContext("/stream_urls", exchange -> respond(exchange, 200, list("stream_urls", query(exchange))));
        // Doubts: listed by user and course ("-1": all), stored when posted, removed when deleted.
        server.createContext("/doubts", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject doubt = body(exchange);
                int id = 0;
                for (JsonElement d : stored("doubts")) id = Math.max(id, d.getAsJsonObject().get("id").getAsInt());
                doubt.addProperty("id", String.valueOf(id + 1));
                stored("doubts").add(doubt);
                respond(exchange, 200, item(doubt));
            } else if ("DELETE".equals(exchange.getRequestMethod())) {
                String id = query(exchange).get("id");
                JsonElement found = null;
                for (JsonElement d : stored("doubts")) if (d.getAsJsonObject().get("id").getAsString().equals(id)) found = d;
                if (found != null) stored("doubts").remove(found);
                respond(exchange, found != null ? 200 : 404, item(null));
            } else respond(exchange, 200, list("doubts", query(exchange)));
        });
        server.createContext("/doubt/get_doubt_exams", exchange -> respond(exchange, 200, list("doubt_exams", query(exchange))));
        // A course's teachers are its faculty.
        server.createContext("/get/getteacherbycourse", exchange -> respond(exchange, 200, list("course_faculty", query(exchange))));
        // One request at a time, and never while a test reads the records.
        server.setExecutor(task -> {
            synchronized (data) {
                task.run();
            }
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

    /**
     * {"data": the items of the collection whose fields equal the filters; a filter "-1" matches
     * all, and "q" keeps the items that contain its words}, from the filter "offset" on and at
     * most "limit" of them.
     */
    private JsonObject list(String collection, Map<String, String> filters) {
        JsonArray items = new JsonArray();
        int offset = Integer.parseInt(filters.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(filters.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        String words = filters.remove("q");
        filters.remove("offset");
        filters.remove("limit");
        for (JsonElement item : data.getAsJsonArray(collection)) {
            boolean match = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                JsonElement value = item.getAsJsonObject().get(filter.getKey());
                match &= "-1".equals(filter.getValue()) || (value != null && filter.getValue().equals(value.getAsString()));
            }
            if (words != null) {
                StringBuilder values = new StringBuilder();
                for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet())
                    values.append(field.getValue()).append(' ');
                match &= values.toString().toLowerCase().contains(words.toLowerCase());
            }
            if (match && offset-- <= 0 && items.size() < limit) items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", items);
        return body;
    }

    /** The collection's items whose "userId" is the session's user, as copies; none without a session. */
    private JsonObject mine(String collection, HttpExchange exchange) {
        JsonObject session = session(exchange);
        Map<String, String> byUser = query(exchange);
        byUser.put("userId", session == null ? "" : session.get("userId").getAsString());
        JsonObject body = list(collection, byUser);
        body.add("data", body.get("data").deepCopy());
        return body;
    }

    /** A copy of what the server stored under this name (demo requests, orders, ...). */
    public JsonArray records(String name) {
        synchronized (data) {
            return stored(name).deepCopy();
        }
    }

    private JsonArray stored(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private static JsonObject item(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("data", value);
        return body;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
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
