/*
 * Builds a resource string with a sorted query: callers set baseResource, add params in any order,
 * then getCanonicalizedResource appends '?' and the joined params, or returns baseResource alone
 * when the query comes out empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CanonicalizedQuery {
    public String baseResource;

    private List<String> params = new ArrayList<String>();

    public final void addParam(String key) {
        params.add(key);
    }

    public final String getCanonicalizedResource() {
        Checks.checkNotNull(baseResource, "Must set base resource string before constructing canonicalizedResource");
        String queryString = buildQueryString();
        return Checks.isEmpty(queryString) ? baseResource : baseResource + "?" + queryString;
    }

    /**
     * Sorts the params and joins them with '&amp;'.
     */
    public final String buildQueryString() {
        // Sorts the shared list in place, so params stay sorted afterwards; for example adding "b"
        // then "a=1" gives "a=1&b".
        Collections.sort(params);
        String ret = "";
        for (String p : params) {
            if (ret.equals("")) {
                ret = ret.concat(p);
            } else {
                ret = ret.concat("&" + p);
            }
        }
        return ret;
    }
}
