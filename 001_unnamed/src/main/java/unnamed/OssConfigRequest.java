/*
 * Request for the OSS upload config. It sends the factory's content string as "content" and parses
 * the response body into an OssUploadConfig.
 */
package unnamed;

import com.iflytek.oss.upload.OssUploadConfig;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class OssConfigRequest extends ApiRequest<OssUploadConfig> {
	
	@Override
	protected OssUploadConfig parseResult(BaseResultJson result, boolean local, OssUploadConfig cache) {
		String body = result.body;
		return FastJson.parseObject(body, OssUploadConfig.class);
	}
	
	@Override
	protected void fillParams(SignedRequest builder) {
		// Content is read from the factory when the params are filled, not when the request is
		// constructed.
		builder.putString("content", provider.content);
	}
	
	OssConfigRequest(OssConfigRequestFactory provider, String method) {
		super(method);
		this.provider = provider;
	}
	
	private OssConfigRequestFactory provider;
}
