/*
 * Holds app-wide constants computed once when the class loads. Server addresses are read from the
 * raw config resource through DateUtils.getConfigValue and DateUtils.decode. Request and upload
 * URLs are built on the web-service base, and directory paths sit under a hidden .XMKTV folder on
 * external storage. Loading the class therefore needs readable config values, a port that parses
 * as an integer, and an existing application instance for the cache path.
 */
package com.torbevo.kalaok.utils;

import android.os.Environment;

import java.io.File;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;

import unnamed.DateUtils;

/**
 * 静态变量
 */
public class Const {
	public static final String baseUrl = "http://" + DateUtils.decode(DateUtils.getConfigValue(R.raw.camera,
			"webservice_address", null));
	private static String imServiceHost = DateUtils.decode(DateUtils.getConfigValue(R.raw.camera,
			"imservice_address", null));
	/**
	 * Integer.parseInt throws NumberFormatException if the decoded port is not an integer, and
	 * that fails the whole class initialization.
	 */
	private static int imServicePort = Integer.parseInt(DateUtils.decode(DateUtils.getConfigValue(R.raw.camera,
			"imservice_port", null)));
	/** Scheme and host of WeChat's web API (sign-in). */
	public static final String weixinApiUrl = DateUtils.decode(DateUtils.getConfigValue(R.raw.camera,
			"weixin_api_address", null));

	// ***************************************************************

	public static String imHost = imServiceHost;

	/**
	 * imHost and imPort are non-final copies of the configured values, so they can be reassigned
	 * at runtime without touching the private originals.
	 */
	public static int imPort = imServicePort;

	public static final String requestUrl = baseUrl + "/do2";
	public static final String uploadUrl = baseUrl + "/upload";
	public static final String uploadUrl2 = baseUrl + "/upload2";
	public static final String uploadUrl2NoProxy = baseUrl + "/upload2NoProxy";

	// ***************************************************************
	//SD卡根路径
	public static final String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.XMKTV/";
	//临时缓存文件地址
	public static final String transientDir = appDir + "transient/";

	/**
	 * Needs the application instance at class load. Uses the internal cache directory when external
	 * storage is unavailable.
	 */
	public static final String downloadCacheSpeechDir = cacheDirPath()+"/downloadCacheSpeech/";

	/**
	 * Returns the path without a trailing slash, which is why downloadCacheSpeechDir adds its own
	 * leading "/".
	 */
	public static String cacheDirPath() {
		File dir = KtvApplication.getInstance().getExternalCacheDir();
		if (dir == null) {
			dir = KtvApplication.getInstance().getCacheDir();
		}
		return dir.getAbsolutePath();
	}
	// ***************************************************************
	//照片存储路径
	public static final String ktvPicDir = appDir + "ktvPicPath/";
	//缓存图片路径
	public static final String cachePicDir = appDir + "cachepic/";
	//用户照片路径
	public static final String userPictureDir = appDir + "userPicture/";
	//照片显示路径
	public static final String picShowDir = appDir + "picShow/";
	//MV视频存储路径
	public static final String ctmMvDir = appDir + "ctmMV/";

	//表情路径
	public static final String faceDir = appDir + "face/";
	//下载的表情临时文件路径
	public static final String faceTempDir = appDir + "faceTemp/";

	static {
		new StringBuilder().append(appDir).append("songRes/");
	}

	//歌词路径
	public static final String lyricDir = appDir + "lyric/";
	//音频路径
	public static final String audioDir = appDir + "audio/";

	/**
	 * Unlike the directory constants, this path has no trailing slash.
	 */
	public static final String onlineDefaultPhotoPath = appDir + "onlineDefaultPhoto";

}
