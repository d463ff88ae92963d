/*
 * Downloads a server data file of the given type and reports through the listener. Each call
 * replaces the inherited session with a new DataSession, and destroying the module only reports
 * success.
 */
package com.iflytek.speech;

import android.content.Context;

import com.iflytek.msc.data.DataSession;
import com.iflytek.msc.module.SpeechModule;

/**
 * 下载服务器数据文件。
 */
public class DataDownloader extends SpeechModule {

	public DataDownloader(){
		super(null, null);
	}

	@Override
	protected boolean doDestroy() {
		return true;
	}
	
	/**
	 * 下载服务器数据文件，下载结果在{@link SpeechListener#onEnd(SpeechError)}中获得。
	 * @param context 当前应用的上下文信息
	 * @param listener 监听器对象
	 * @param type 下载的文件类型
	 */
	public void downloadData(Context context,SpeechListener listener,String type){
		session = new DataSession(context);
		((DataSession)session).download(new SpeechModule.ListenerWrapper(this, listener), type);
	}
}
