package com.iflytek.speech;

import android.content.Context;

import com.iflytek.msc.data.DataSession;
import com.iflytek.msc.module.SpeechModule;

/**
 * 上传用户数据到服务器。
 * */
public class DataUploader extends SpeechModule {

	public DataUploader(){
		super(null, null);
	}

	/**
	 * Holds nothing of its own to release, so it always reports success.
	 */
	@Override
	protected boolean doDestroy() {
		return true;
	}
	
	/**
	 * 上传用户数据到服务器，上传结果通过{@link SpeechListener#onEnd(SpeechError)}获得。
	 * @param context 当前应用的上下文信息。
	 * @param listener {@link SpeechListener}对象。
	 * @param type 上传数据的类别。
	 * @param format 上传数据的格式。
	 * @param data 需要上传的数据
	 */
	public void uploadData(Context context,SpeechListener listener,String type,String format,byte[] data){
		// Each call replaces the session field with a new DataSession. Type, format and data are
		// passed on unchanged, and the outcome arrives through SpeechListener.onEnd.
		session = new DataSession(context);
		((DataSession)session).upload(new SpeechModule.ListenerWrapper(this, listener), type, format, data);
	}
}
