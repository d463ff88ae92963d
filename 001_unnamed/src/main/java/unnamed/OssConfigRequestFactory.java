/*
 * Holds the content to send and builds a new OssConfigRequest for the getOssUploadConfig method
 * each time ensureParams is called.
 */
package unnamed;

import com.iflytek.oss.upload.OssUploadConfig;

public final class OssConfigRequestFactory implements RequestFactory<OssUploadConfig> {
	
	String content;
	
	public OssConfigRequestFactory(String content) {
		this.content = content;
	}
	
	@Override
	public ApiRequest<OssUploadConfig> ensureParams() {
		return new OssConfigRequest(this, "getOssUploadConfig");
	}
}
