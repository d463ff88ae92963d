/*
 * Builds a public URL for an object from its bucket's endpoint host and its percent-encoded key.
 */
package unnamed;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.storage.BaseObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ObjectResource extends BaseObject<SignerConfig> {

    protected ObjectResource(SignerConfig config, String objectKey) {
        super(config, objectKey);
    }

    public final String getUrl() {
        // Checked only when Java assertions are enabled; otherwise a private bucket still gets a
        // URL.
        assert bucket.acl != AccessControlList.PRIVATE;

        String obk = this.objectKey;
        try {
            // URLEncoder uses form encoding, so '+' is turned back into %20 and %2F into '/' to
            // keep path separators, making "a b/c" into "a%20b/c"; on encoding failure the raw key
            // is used.
            obk = URLEncoder.encode(obk, "UTF-8").replace("+", "%20").replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
        }

        ConfigProvider.getClientConfig();
        return "http://" + bucket.getEndpointUrl(true) + "/" + obk;
    }
}
