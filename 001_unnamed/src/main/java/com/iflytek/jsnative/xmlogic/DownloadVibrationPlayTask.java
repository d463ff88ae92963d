package com.iflytek.jsnative.xmlogic;

import android.webkit.WebView;

import com.iflytek.jsnative.AbsJavaScriptNativeTask;
import com.iflytek.jsnative.Vibration;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.utils.Const;
import com.lidroid.xutils.download.DownLoadUtil;
import com.lidroid.xutils.download.IDownLoadListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

import unnamed.ActivityStack;
import unnamed.AudioPlayer;

public class DownloadVibrationPlayTask extends AbsJavaScriptNativeTask<DownloadVibrationPlayEntity,Void>{
	
	/**
	 * Created once in the constructor and reused, so a new request plays through the same player
	 * that clean stops.
	 */
	private AudioPlayer player;
	
	public DownloadVibrationPlayTask(WebView webView, String jsName) {
		super(webView, jsName);
		player = new AudioPlayer();
	}

	@Override
	public DownloadVibrationPlayEntity parseJson2Obj(String businessData) {
		return FastJson.parseObject(businessData, DownloadVibrationPlayEntity.class);
	}

	@Override
	public Void parseJsInvoke(String callbackName) {
		return null;
	}

	@Override
	public void onTask(final DownloadVibrationPlayEntity input, final Void callback) {
		if(input != null && !ActivityStack.getInstance().getTopActivity().isFinishing()){
			if(input.getUrl().toLowerCase().startsWith("http://") || input.getUrl().toLowerCase().startsWith("https://")){
				// Stopping first restarts a download already running for this URL.
				DownLoadUtil.instance().stopDownload(input.getUrl(), null);

				DownLoadUtil.instance().startDownLoad(input.getUrl(), Const.downloadCacheSpeechDir, new IDownLoadListener() {
					
					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						// Playback happens only on success; failures and cancels play nothing and
						// do not vibrate.
						playAndVibration(input, responseInfo.result);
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
				playAndVibration(input,new File(input.getUrl()));
			}
		}
	}
	
	final void playAndVibration(final DownloadVibrationPlayEntity input,File target){
		player.play(target);
		// This check guards getVibrations, which reads the list's size.
		if(input.getVibrationList()!=null){
			// The top activity is looked up at play time, which after a download may be later than
			// the request.
			Vibration v = new Vibration(ActivityStack.getInstance().getTopActivity());
			v.vibrateWithPattern(input.getVibrations(),-1);
		}
	}

	@Override
	public void clean() {
		if(player != null){
			player.stop();
		}
	}
}
