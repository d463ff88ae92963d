package unnamed;

/**
 * Settings of the Alipay mobile cashier requests.
 */
public final class PayConfig {
    /** The Alipay mobile gateway. */
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

    private PayConfig() {
    }
}
