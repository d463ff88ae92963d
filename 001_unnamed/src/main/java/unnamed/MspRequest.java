package unnamed;

import org.apache.http.Header;

/**
 * A request to the payment gateway; headers are the extra HTTP headers sent with it.
 */
public final class MspRequest {
    public Header[] headers;
}
