/*
 * Carries the signing setup for one bucket: the endpoint passed in, plus a token generator, ACL
 * and host read from ConfigProvider once, at construction. signRequest hands the six request parts
 * to that generator, buildStringToSign joins them into one canonical string and signs it with a
 * credential's key pair, and getEndpointUrl derives the host name from endpoint and host.
 */
package unnamed;

import com.alibaba.sdk.android.oss.model.AccessControlList;

/**
 * Using signer to sign the message
 */
public final class SignerConfig {

    private TokenGenerator tokenGenerator;
    private String securityToken;
    public String endpoint;
    private String host;
    private String userAgent;
    public AccessControlList acl;

    public SignerConfig(String endpoint) {
        OssUtils.checkEndpoint(endpoint);
        this.endpoint = endpoint;
        // Captured once, so later changes in ConfigProvider are not seen by this instance.
        this.tokenGenerator = ConfigProvider.getTokenGenerator();
        this.acl = ConfigProvider.getAcl();
        this.host = ConfigProvider.getHost();
        this.securityToken = null;
        this.userAgent = null;
    }

    public final String signRequest(String m, String c, String t, String d, String xOSSHeader, String r) {
        if (this.tokenGenerator != null) {
            return tokenGenerator.generate(m, c, t, d, xOSSHeader, r);
        } else {
            // With no generator no request can be signed, so this fails at the first signing
            // attempt instead of returning a value.
            throw new IllegalStateException("当前TokenGenerator为空！！！\n"
                    + "1. 请检查您是否在初始化时设置加签器;\n"
                    + "2. 请检查您获取bucket是否在设置加签器之后，或者已经为bucket单独设置加签器；\n"
                    + "3. 如果您bucket为公共权限，请确认初始化时您已经调用接口声明ACL;\n"
                    + "4. 如果您使用STS鉴权方式，请检查您是否已经在初始化声明鉴权方式。");
        }
    }

    public static String buildStringToSign(Credential cred, String m, String c, String t, String d, String xOSSHeader, String r) {
        // m, c, t and d each end with a newline, while xOSSHeader and r are joined with no
        // separator; "GET", "", "text/plain", "date", "", "/b/k" gives
        // "GET\n\ntext/plain\ndate\n/b/k".
        final String canno = m
                + "\n"
                + c + "\n"
                + t
                + "\n"
                + d + "\n"
                + xOSSHeader
                + r;
        return OssUtils.sign(cred.accessKey, cred.secretKey, canno);
    }

    public final String getEndpointUrl(boolean https) {
        // Hosts under these domains are prefixed with the endpoint
        if (this.host.toLowerCase().endsWith(".aliyuncs.com")
                || this.host.toLowerCase().endsWith("oss-test.aliyun-inc.com")) {
            // The host match ignores case; endpoint "bucket" with host "oss.aliyuncs.com" gives
            // "bucket.oss.aliyuncs.com", while any other host is returned as is, and the https
            // flag does not change the result.
            return this.endpoint + "." + this.host;
        }
        return this.host;
    }
}
