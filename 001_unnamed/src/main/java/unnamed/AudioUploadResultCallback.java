/*
 * Receives the final upload result: the object URL, or a failure.
 */
package unnamed;

/**
 * 上传结果
 */
public interface AudioUploadResultCallback {
	public void onSuccess(String url);	
	public void onFailure();
}
