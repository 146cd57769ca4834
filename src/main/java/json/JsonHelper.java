/*
 * Converts between JSON text and objects through a Gson instance each helper owns. fromJson takes
 * a reflected Type, so generic lists keep their element type.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON reader and writer (Gson).
 */
public class JsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
