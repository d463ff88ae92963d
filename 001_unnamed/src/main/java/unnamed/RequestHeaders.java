package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestHeaders {
    public Map<String, String> headers;

    public RequestHeaders() {
        headers = new HashMap<String, String>();
    }

    /**
     * Get request header pairs
     *
     * @return A list of header pairs of Pair<String, String>, whose name is lowercase
     */
    public final List<Pair<String, String>> getHeaderPairs() {
        List<Pair<String, String>> ret = new ArrayList<Pair<String, String>>();

        for (String key : headers.keySet()) {
            final String value = headers.get(key);
            // Only the output name is lowercased, and the map keeps its original key. Pair order
            // follows HashMap iteration. Keys that differ only by case produce pairs with the same
            // name.
            ret.add(new Pair<String, String>(key.toLowerCase(), value));
        }

        return ret;
    }

}
