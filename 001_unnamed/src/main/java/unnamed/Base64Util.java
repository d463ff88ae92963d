package unnamed;

import android.util.Base64;

/**
 * Standard Base64 (RFC 2045 alphabet). Decoding skips line breaks; encoding writes one line.
 */
final class Base64Util {

    private Base64Util() {
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
