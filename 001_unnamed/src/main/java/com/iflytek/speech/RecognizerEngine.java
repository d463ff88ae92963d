/*
 * Single recognizer engine. getInstance builds it once. startListening opens a new
 * RecognizerSession whose callbacks pass through a ListenerProxy, then starts the native engine.
 * doDestroy tears the engine down and clears the singleton. The setters only write static
 * SpeechConfig values, so they are shared rather than held per instance.
 */
package com.iflytek.speech;

import android.content.Context;

import com.iflytek.msc.module.SpeechModule;
import com.iflytek.msc.recognizer.MscEngine;
import com.iflytek.msc.recognizer.RecognizerSession;

import java.io.UnsupportedEncodingException;

/**
 * 识别类，包括语音识别。
 */
public class RecognizerEngine extends SpeechModule {
	
	/**
	 * 不能直接实例化
	 */
	private RecognizerEngine(Context context,String params){
		super(context, params);
	}
	
	private static RecognizerEngine instance = null;
	
	public static RecognizerEngine getInstance(Context context ,String params){
		// Only the first call's context and params are used; later calls return the same instance
		// and ignore their arguments.
		if (null == instance){
			instance = new RecognizerEngine(context, params);
		}
		return instance;
	}
	
	public static RecognizerEngine peekInstance(){
		return instance;
	}
	
	@Override
	protected void initialize() throws SpeechError, UnsupportedEncodingException {
		new MscEngine().init(context, params);
		super.initialize();
	}
	
	public void setSpeechTimeout(int timeout){
		SpeechConfig.setSpeechTimeout(timeout);
	}
	
	public void setDomain(String domain){
		SpeechConfig.setDomain(domain);
	}
	
	public void setParameter(String paramDict){
		SpeechConfig.setParameter(paramDict);
	}
	
	public void setResultLevel(int level){
		SpeechConfig.setResultLevel(level);
	}
	
	public void setRecordInterval(int ms){
		SpeechConfig.setRecordInterval(ms);
	}
	
	public void setSampleRate(SpeechConfig.RATE rate){
		SpeechConfig.setSampleRate(rate);
	}

	public int readUpflow(boolean isUpload){
		// Passing true reads the engine's own "upflow" counter; passing false reads the byte count
		// kept statically by RecognizerSession.
		return isUpload ? MscEngine.getFlowBytes("upflow") : RecognizerSession.upflowBytes;
	}
	
	public int readDownflow(boolean isDwonload){
		return isDwonload ? MscEngine.getFlowBytes("downflow") : RecognizerSession.downflowBytes;
	}
	
	public synchronized boolean startListening(String dialog,String userParams,
			RecognizerCallback listener){
		ListenerProxy runner = new ListenerProxy(this, listener); 
		session = new RecognizerSession(context);
		
		((RecognizerSession)session).startListening(dialog, userParams, runner);
		boolean isSuccess = new MscEngine().start();
		return isSuccess;
	}

	@Override
	protected boolean doDestroy() {
		boolean isSuccess = true;
		
		if (null != instance){
			isSuccess = new MscEngine().destroy();
			// If the engine fails to destroy, the singleton is kept, so getInstance keeps
			// returning it.
			if (isSuccess){
				instance = null;
			}
		}
		return isSuccess;
	}
}
