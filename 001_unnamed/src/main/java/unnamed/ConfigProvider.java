/*
 * Holds the OSS client's shared settings as static fields with plain getters and setters, so every
 * request and signer reads the latest value set.
 */
package unnamed;

import com.alibaba.sdk.android.oss.model.AccessControlList;

/**
 * The OSS client's global settings, set once by the client and read by every request and signer.
 */
final class ConfigProvider {

    /**
     * The default holds 30000 ms timeouts and a pool size of 0 until setClientConfig replaces it.
     */
    private static ClientConfig clientConfig = new ClientConfig();
    /**
     * Null until setTokenGenerator is called.
     */
    private static TokenGenerator tokenGenerator;
    private static AccessControlList acl;
    private static String host = "oss.aliyuncs.com";

    private ConfigProvider() {
    }

    public static ClientConfig getClientConfig() {
        return clientConfig;
    }

    public static void setClientConfig(ClientConfig config) {
        // The reference is stored as given, so later changes to that object reach every reader.
        clientConfig = config;
    }

    public static TokenGenerator getTokenGenerator() {
        return tokenGenerator;
    }

    public static void setTokenGenerator(TokenGenerator generator) {
        tokenGenerator = generator;
    }

    public static AccessControlList getAcl() {
        return acl;
    }

    public static void setAcl(AccessControlList accessControlList) {
        acl = accessControlList;
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String ossHost) {
        host = ossHost;
    }
}
