/*
 * Reports the outcome of one OSS upload to the uploader's result callback. A failure may retry by
 * rebuilding the uploader and uploading again; when no retries are left, onFailure is delivered.
 */
package unnamed;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * 上传回调
 */
final class AudioUploadCallback extends UploadRequest {
	
	private AudioUploader uploader;
	private UploadFileObject uploadObject;
	
	AudioUploadCallback(AudioUploader uploader, UploadFileObject uploadObject) {
		this.uploader = uploader;
		this.uploadObject = uploadObject;
	}
	
	@Override
	public void onSuccess(String accessId) {
		if (uploader.callback != null) {
			uploader.callback.onSuccess(uploadObject.getObjectUrl());
		}
		
		new StringBuilder("[onSuccess] - ").append(accessId).append(" upload success!");
		Logger.log();
	}

	@Override
	public void onProgress(String accessId, int byteCount, int totalSize) {
		new StringBuilder("[onProgress] - current upload ").append(accessId)
			.append(" bytes: ").append(byteCount)
			.append(" in total: ").append(totalSize);
		Logger.log();
	}

	@Override
	public void onFailure(String accessId, OSSException exception) {
		new StringBuilder("[onFailure] - upload ").append(accessId)
			.append(" failed!\n")
			.append(exception.toString());
		Logger.log();
		
		// retryCount starts at 0, so failures seen at counts 0 and 1 retry, and the third failure,
		// at count 2, reaches the callback.
		if (uploader.retryCount < 2) { 
			uploader.retryCount += 1;
			// init requests a fresh config and rebuilds the client before the new attempt.
			uploader.init(uploader.audio);
			uploader.upload();
		} else {
			if (uploader.callback != null) {
				uploader.callback.onFailure();
			}
		}
		
		if (exception != null) {
			if (exception.getException() != null) {
				exception.printStackTrace();
				exception.getException().printStackTrace();
			}
		}
	}
}
