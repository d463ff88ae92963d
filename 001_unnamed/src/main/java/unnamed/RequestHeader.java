package unnamed;

/**
 * Header of a request to the Alipay mobile gateway: the gateway URL and the API it calls.
 */
public final class RequestHeader {
    public String namespace;
    public String apiName;
    public String apiVersion;
    private String url;

    public final void setUrl(String url) {
        this.url = url;
    }
}
