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
import unnamed.AudioPlayer;

public class PlayTask extends AbsJavaScriptNativeTask<PlayEntity,Void>{
	
	/**
	 * One player created in the constructor and shared by all requests.
	 */
	AudioPlayer player ;
	
	public PlayTask(WebView webView, String jsName) {
		super(webView, jsName);
		player = new AudioPlayer();
	}

	@Override
	public PlayEntity parseJson2Obj(String businessData) {
		return FastJson.parseObject(businessData, PlayEntity.class);
	}

	@Override
	public Void parseJsInvoke(String callbackName) {
		return null;
	}

	@Override
	public void onTask(PlayEntity input, Void callback) {
		if(input != null && !ActivityStack.getInstance().getTopActivity().isFinishing()){
			if(input.getUrl().toLowerCase().startsWith("http://")){
				// Stopping first restarts a download already running for this URL.
				DownLoadUtil.instance().stopDownload(input.getUrl(), null);

				DownLoadUtil.instance().startDownLoad(input.getUrl(), Const.downloadCacheSpeechDir, new IDownLoadListener() {
					
					@Override
					public void onSuccess(ResponseInfo<File> resp) {
						player.play(resp.result);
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
			}else{
				// Passes the raw string, unlike the downloaded branch, which passes a File.
				player.play(input.getUrl());
			}
		}
	}

	@Override
	public void clean() {
		if(player != null){
			player.stop();
		}
	}
	
}
