package unnamed;

/**
 * 上传请求监听器
 *
 */
public interface PhotoUploadListener {

	/**
	 * 保存完毕，上传完毕
	 * @param result
	 */
	void onUploadDone(PhotoUploadResult result);
	
	/**
	 * 上传错误
	 * @param message
	 */
	void onUploadError(String message);
	
}
