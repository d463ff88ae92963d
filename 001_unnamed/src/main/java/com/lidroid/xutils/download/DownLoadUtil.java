/*
 * Downloads a URL into a directory under a file name hashed from the URL, and reuses the finished
 * file if it is already there. Each download is written to a temp name hashed from "." plus the
 * URL. Once the download manager reports success, that file is renamed to the hash of the URL
 * alone. Progress, success, failure and cancel reach the caller through an IDownLoadListener. On
 * success or failure the manager's record for the URL is removed, so isDownLoading stays true only
 * while that record exists.
 */
package com.lidroid.xutils.download;

import android.content.Context;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;
import java.util.List;

import unnamed.KtvHelper;

/**
 * 下载工具类
 *
 */
public class DownLoadUtil {
	
	private static final Context context = KtvApplication.getInstance();
	private static DownLoadUtil instance;
	private static final String TEMP_PREFFIX = ".";
	/**
	 * Lazily creates one shared instance; the constructor is public as well, so other instances
	 * can still be made.
	 */
	public static DownLoadUtil instance() {
		if (instance == null) {
			instance = new DownLoadUtil();
		}
		return instance;
	}

	public DownLoadUtil() {
	}
	
	public void startDownLoad(final String url, final String downloadDir,final IDownLoadListener listener) {

		File file = new File(downloadDir);
		if(!file.exists()){
			file.mkdirs();
		}
		// downloadDir is joined by plain string concatenation, so it must end with a path
		// separator, e.g. "/sdcard/songs/" followed by the hashed name.
		String path = downloadDir + new Md5FileNameGenerator().generate(url);
		String tmp_path = downloadDir + new Md5FileNameGenerator().generate(TEMP_PREFFIX+url);
		// An existing finished file short-circuits the download: the listener gets one progress
		// call with total equal to current, then success with that file. When no listener is
		// given, this check is skipped.
		if(isFileExist(path) && listener != null){
			file = new File(path);
			listener.onLoading(file.length(),file.length(), false);
			listener.onSuccess(new ResponseInfo<File>(null,file,true));
			return;
		}
		try {
			// If the manager throws DbException, the download is not queued and the listener
			// receives no callback at all.
			DownloadService.getDownloadManager(context).addNewDownload(url, "", tmp_path, true, false, getCallBack(url, downloadDir,listener));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void stopAllDownload(){
		try {
			DownloadService.getDownloadManager(context).stopAllDownload();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isDownLoading(String url){
		DownloadInfo info = getDownloadInfoByUrl(url);
		return info != null;
	}
	
	/**
	 * Scans the manager's list for a record whose URL matches while ignoring case. Returns null
	 * for an empty URL, an empty or null list, or no match.
	 */
	final DownloadInfo getDownloadInfoByUrl(String url) {
		if(KtvHelper.isEmptyString(url)){
			return null;
		}
		List<DownloadInfo> downloadInfos = DownloadService.getDownloadManager(context).getDownloadInfoList();
		if (downloadInfos == null || downloadInfos.size() == 0) {
			return null;
		}
		for (DownloadInfo info : downloadInfos) {
			if (url.equalsIgnoreCase(info.getDownloadUrl())) {
				return info;
			}
		}

		return null;
	}

	final void removeDownLoad(DownloadInfo info) {
		try {
			DownloadService.getDownloadManager(context).removeDownload(info);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops the first record whose URL matches exactly, case included. onCancel is reported only
	 * when stopping did not throw.
	 */
	public void stopDownload(String url, final IDownLoadListener listener){
		if(KtvHelper.isEmptyString(url)){
			return;
		}
		List<DownloadInfo> downloadInfos = DownloadService.getDownloadManager(context).getDownloadInfoList();
		if (downloadInfos != null && downloadInfos.size() > 0) {
			for (DownloadInfo info : downloadInfos) {
				if(url.equals(info.getDownloadUrl())){
					try {
						DownloadService.getDownloadManager(context).stopDownload(info);			
						if (listener != null) {
							listener.onCancel();
						}
					} catch (DbException e) {
						e.printStackTrace();
					}
					return;
				}
			}
		}
	}
	
	private RequestCallBack<File> getCallBack(final String url, final String downloadDir,final IDownLoadListener listener) {
		RequestCallBack<File> callBack = new RequestCallBack<File>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				if (listener != null) {
					listener.onLoading(total, current, isUploading);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				removeDownLoad(getDownloadInfoByUrl(url));
				if (listener != null) {
					listener.onFailure(error, msg);
				}
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				// The record is removed before the rename, and the listener's result is replaced
				// with the final file, so the listener never sees the temp path.
				removeDownLoad(getDownloadInfoByUrl(url));
				String path = downloadDir + new Md5FileNameGenerator().generate(url);
				String tmp_path = downloadDir + new Md5FileNameGenerator().generate(TEMP_PREFFIX+url);
				renameFile(tmp_path, path);
				if (listener != null) {
					responseInfo.result = new File(path);
					listener.onSuccess(responseInfo);
				}
			}
		};
		return callBack;
	}

	private boolean isFileExist(String path){
		boolean ret =false;
		try {
			File file = new File(path);
			if(file.exists()){
				ret = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	final void renameFile(String par1, String par2) {
		try {
			new File(par1).renameTo(new File(par2));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
