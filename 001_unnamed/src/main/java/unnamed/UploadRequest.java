package unnamed;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * Answer of an object upload, each call naming the uploaded object.
 */
abstract class UploadRequest {
	public abstract void onSuccess(String accessId);

	public abstract void onProgress(String accessId, int byteCount, int totalSize);

	public abstract void onFailure(String accessId, OSSException exception);
}
