package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Helpers for org.json objects.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * A new object with every entry of first and then of second, so second wins on equal keys.
     * Either argument may be null.
     */
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        try {
            copy(first, merged);
            copy(second, merged);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return merged;
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
