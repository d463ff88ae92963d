package unnamed;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AccessControlList;

/**
 * Entry point of the OSS upload classes. The settings made here are global (kept by
 * ConfigProvider) and are read by each bucket when it is created, so they must be made first.
 */
final class OssClient {
    private Context context;
    /** The server's time in epoch seconds, as set by the caller. */
    private long timeOffset;

    OssClient() {
    }

    public final void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void setTokenGenerator(TokenGenerator generator) {
        ConfigProvider.setTokenGenerator(generator);
    }

    public final void setTimeOffset(long epochSeconds) {
        this.timeOffset = epochSeconds;
    }

    public final void setAcl(AccessControlList acl) {
        ConfigProvider.setAcl(acl);
    }

    public final void setClientConfig(ClientConfig config) {
        ConfigProvider.setClientConfig(config);
    }

    /**
     * The OSS host that bucket addresses are built on.
     */
    public final void setEndpoint(String host) {
        ConfigProvider.setHost(host);
    }

    /**
     * A new bucket handle with the current global settings.
     */
    public final SignerConfig getBucket(String bucketName) {
        return new SignerConfig(bucketName);
    }

    /**
     * An object of the bucket under the given key, to upload a file to.
     */
    public final UploadFileObject createUpload(SignerConfig bucket, String objectKey) {
        return new UploadFileObject(bucket, objectKey);
    }
}
