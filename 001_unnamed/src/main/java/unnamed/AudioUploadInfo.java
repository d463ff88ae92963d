/*
 * Holds the object name and local path of one audio file to upload.
 */
package unnamed;

/**
 * 上传参数
 */
public final class AudioUploadInfo {
	
	String fileName;
	String filePath;
	
	public AudioUploadInfo(String fileName, String filePath) {
		this.fileName = fileName;
		this.filePath = filePath;
	}
}
