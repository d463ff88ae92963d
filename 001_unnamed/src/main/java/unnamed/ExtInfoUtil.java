package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Writes the extra user-agent fields as a JSON object; empty when there are none.
 */
final class ExtInfoUtil {

    private ExtInfoUtil() {
    }

    public static String build(Context context, Map<String, String> info) {
        if (info == null || info.isEmpty()) {
            return "";
        }
        return new JSONObject(info).toString();
    }
}
