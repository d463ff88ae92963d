/*
 * Lets the page request a file download into Const.downloadCacheSpeechDir. The JSON is parsed into
 * a DownloadEntity. onTask stops any running download for the same URL and starts a new one, with
 * a listener that ignores every outcome. clean stops the download for the latest request.
 */
package com.iflytek.jsnative.xmlogic;

import android.webkit.WebView;

import com.iflytek.jsnative.AbsJavaScriptNativeTask;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.utils.Const;
import com.lidroid.xutils.download.DownLoadUtil;
import com.lidroid.xutils.download.IDownLoadListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

import unnamed.ActivityStack;

public class DownloadTask extends AbsJavaScriptNativeTask<DownloadEntity,Void>{
	
	public DownloadTask(WebView webView, String jsName) {
		super(webView, jsName);
	}

	@Override
	public DownloadEntity parseJson2Obj(String businessData) {
		return FastJson.parseObject(businessData, DownloadEntity.class);
	}

	@Override
	public Void parseJsInvoke(String callbackName) {
		return null;
	}

	@Override
	public void onTask(DownloadEntity input, Void callback) {
		// Requests are skipped while the top activity is finishing.
		if(input != null && !ActivityStack.getInstance().getTopActivity().isFinishing()){
			// Stopping first restarts a download that is already running for this URL instead of
			// running it twice.
			DownLoadUtil.instance().stopDownload(input.getUrl(), null);
			DownLoadUtil.instance().startDownLoad(input.getUrl(), Const.downloadCacheSpeechDir, new IDownLoadListener() {
				
				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
				}
				
				@Override
				public void onLoading(long amount, long current, boolean process) {
				}
				
				@Override
				public void onFailure(HttpException ex, String error) {
				}
				
				@Override
				public void onCancel() {
					
				}
			});
		}
	}

	@Override
	public void clean() {
		if(getInput()!=null){
			//停止下载
			DownLoadUtil.instance().stopDownload(getInput().getUrl(), null);
		}
	}
}
