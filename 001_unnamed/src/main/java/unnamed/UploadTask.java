/*
 * Runs one upload in which the object's file path serves as the access id in every callback.
 */
package unnamed;

import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;

/**
 * Stores the object's file and reports the outcome to the upload's callback.
 */
final class UploadTask implements Runnable {
	private UploadFileObject uploadObject;
	private UploadRequest request;

	UploadTask(UploadFileObject uploadObject, UploadRequest request) {
		this.uploadObject = uploadObject;
		this.request = request;
	}

	@Override
	public final void run() {
		String accessId = uploadObject.filePath;
		try {
			uploadObject.store(uploadObject.filePath);
			// Progress is reported once, only after store returns, with the file's length in bytes
			// as both the done and the total count; success follows.
			int size = (int) new File(uploadObject.filePath).length();
			request.onProgress(accessId, size, size);
			request.onSuccess(accessId);
		} catch (OSSException e) {
			request.onFailure(accessId, e);
		}
	}
}
