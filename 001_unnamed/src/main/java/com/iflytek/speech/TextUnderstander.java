package com.iflytek.speech;

import android.content.Context;

import com.iflytek.msc.data.DataSession;
import com.iflytek.msc.module.SpeechModule;
import com.iflytek.msc.util.Logging;

/**
 * 语义理解类。
 */
public class TextUnderstander extends SpeechModule {
	

	public TextUnderstander() {
		super(null, null);
	}

	/**
	 * Only logs, then reports success.
	 */
	@Override
	protected boolean doDestroy() {
		Logging.log(getModuleName() + " destory success");
		return true;
	}
	
	/**
	 * 语义理解
	 * @param context {@link Context}对象
	 * @param listener {@link SpeechListener}对象
	 * @param txt 要进行语义理解的文本
	 * @param params 参数设置信息
	 */
	public void understandText(Context context,SpeechListener listener,String txt,String params){
		// Each call replaces the session field with a new DataSession. The text and params go to
		// its understand call, and the result arrives through the listener.
		session = new DataSession(context);
		((DataSession)session).understand(new SpeechModule.ListenerWrapper(this, listener), txt, params);
	}
}
