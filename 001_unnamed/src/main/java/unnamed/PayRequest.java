package unnamed;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * A request to the Alipay mobile gateway: header, JSON body and extra JSON data.
 */
public final class PayRequest {
    private RequestHeader header;
    private JSONObject body;
    private JSONObject extras;
    /** Whether the body is sent encrypted. */
    public boolean needEncrypt;
    /** The order request whose "Msp-Param" header goes with this request. */
    public WeakReference<MspRequest> requestRef;

    public PayRequest(RequestHeader header, JSONObject body, JSONObject extras) {
        this.header = header;
        this.body = body;
        this.extras = extras;
    }
}
