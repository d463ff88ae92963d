/*
 * Uploads one local audio file to OSS. The constructor calls init, which first fetches an upload
 * config and only then builds the client, the bucket and a dated object directory. upload creates
 * the upload object and hands its events to AudioUploadCallback, which may call init and upload
 * again after a failure. ossConfig is shared state: AudioConfigCallback writes it and
 * AudioTokenGenerator reads its token.
 */
package unnamed;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.iflytek.oss.upload.OssUploadConfig;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 音频上传
 */
public final class AudioUploader {
	
	OssUploadConfig ossConfig;
	AudioUploadInfo audio;
	
	public AudioUploader(AudioUploadInfo audio, AudioUploadResultCallback callback) {
		this.callback = callback;
		init(audio);
	}
	
	boolean requestConfig(String content) {
		OssConfigRequestFactory factory = new OssConfigRequestFactory(content);
		AppUtils.resolveCall(factory).executeSync(new AudioConfigCallback(this));
		return ossConfig != null;
	}
	
	void init(AudioUploadInfo audio) {
		// Without a config nothing is built here. On a first init ossClient then stays null, and
		// upload turns that into an immediate failure.
		if (requestConfig(getClass().getName())) {
			this.audio = audio;
			ossClient = OssClientFactory.create();
			ossClient.setContext(KtvApplication.getInstance());
			ossClient.setTokenGenerator(new AudioTokenGenerator(this));
			ossClient.setTimeOffset(System.currentTimeMillis() / 1000l);
			ossClient.setAcl(AccessControlList.PUBLIC_READ);
			
			ClientConfig config = new ClientConfig();
			config.setConnectionTimeout(15000); // 连接超时15秒
			config.setSocketTimeout(15000); // socket超时15秒
			ossClient.setClientConfig(config);
			
			ossBucket = ossClient.getBucket(ossConfig.getOssImageBucket());
			ossClient.setEndpoint(ossConfig.getOssInternalDomain());
			// Object keys are audio_message/, the local date as yyyy-MM-dd, a slash, and then the
			// file name that upload appends.
			objectDir = "audio_message/"  + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/";
		}
	}
	
	/**
	 * Requires a filePath that points to an existing file. Without a config from any init, the
	 * callback hears of the failure at once.
	 */
	public void upload() {
		if (ossClient == null) {
			if (callback != null) {
				callback.onFailure();
			}
			return;
		}
		UploadFileObject uploadObject = ossClient.createUpload(ossBucket, objectDir + audio.fileName);
		try {
			uploadObject.setUploadFile(audio.filePath, "audio/mp3");
			uploadObject.upload(new AudioUploadCallback(this, uploadObject));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	AudioUploadResultCallback callback;
	int retryCount = 0;
	
	private OssClient ossClient; 
	private SignerConfig ossBucket;
	private String objectDir;
}
