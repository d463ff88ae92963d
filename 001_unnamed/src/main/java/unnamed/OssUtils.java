package unnamed;

import android.util.Base64;

import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the OSS upload classes: name checks, normalising and request signing.
 */
public final class OssUtils {

    /** Bucket names: 3 to 63 lower-case letters, digits or '-', not starting or ending with '-'. */
    private static final Pattern BUCKET_NAME = Pattern.compile("^[a-z0-9][a-z0-9\\-]{1,61}[a-z0-9]$");

    private OssUtils() {
    }

    /**
     * Throws IllegalArgumentException when the name is not a valid bucket name.
     */
    public static void checkEndpoint(String endpoint) {
        if (endpoint == null || !BUCKET_NAME.matcher(endpoint).matches()) {
            throw new IllegalArgumentException("invalid bucket name: " + endpoint);
        }
    }

    /**
     * Signs the content with HMAC-SHA1 under the secret key and returns the authorization value
     * "OSS accessKey:signature", the signature in Base64.
     */
    public static String sign(String accessKey, String secretKey, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
            byte[] signature = mac.doFinal(content.getBytes("UTF-8"));
            return "OSS " + accessKey + ":" + Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("failed to sign the request", e);
        }
    }

    /**
     * Trims the value and drops a leading "http://" or "https://" and trailing '/' characters; null
     * becomes "".
     */
    public static String normalizeEndpoint(String endpoint) {
        if (endpoint == null) {
            return "";
        }
        String value = endpoint.trim();
        if (value.startsWith("http://")) {
            value = value.substring("http://".length());
        } else if (value.startsWith("https://")) {
            value = value.substring("https://".length());
        }
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}
