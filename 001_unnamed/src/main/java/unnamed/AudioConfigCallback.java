/*
 * Receives the upload-config result and stores it on the owning AudioUploader, where requestConfig
 * reads it back.
 */
package unnamed;

import com.iflytek.oss.upload.OssUploadConfig;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 响应回调
 */
final class AudioConfigCallback implements ResponseCallback {
	
	private AudioUploader uploader;
	
	AudioConfigCallback(AudioUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public void onSuccess(Object result, BaseResultJson data) {
		OssUploadConfig config = (OssUploadConfig) result;
		uploader.ossConfig = config;
	}

	@Override
	public void onError(BaseResultJson data) {
		
	}

	@Override
	public boolean isAlive() {
		return false;
	}

}
