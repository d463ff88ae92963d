package com.iflytek.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * 识别类监听器代理，将回调转到主线程。
 */
public class ListenerProxy implements RecognizerCallback {

	final RecognizerEngine recognizer;
	RecognizerCallback listener;
	int resultCount = 0;
	String resultText = null;
	
	public ListenerProxy(RecognizerEngine recognizer,RecognizerCallback listener){
		this.recognizer = recognizer;
		this.listener = null;
		this.listener = listener;
	}
	
	
	@Override
	public void onBegin() {
		Message msg = Message.obtain(handler, RECOGNIZER_BEGIN,0,0);
		msg.sendToTarget();
	}

	@Override
	public void onResult(ArrayList<byte[]> result, int errorCode, 
			int flag, int totalFlag,String pgsResult) {
		
		resultCount = errorCode;
		resultText = pgsResult;
		
		// flag and totalFlag travel as arg1 and arg2, the result list as obj, and errorCode and
		// pgsResult in the data, so each result keeps its own when the engine calls again first.
		Message msg = Message.obtain(handler,RECOGNIZER_RESULT,flag,totalFlag,result);
		msg.getData().putInt("errorCode", errorCode);
		msg.getData().putString("pgsResult", pgsResult);
		msg.sendToTarget();
	}


	@Override
	public void onError(SpeechError error) {
		
		Message.obtain(handler,RECOGNIZER_ERROR, error).sendToTarget();
	}


	@Override
	public void onVolumeChanged() {
		Message msg = Message.obtain(handler,RECOGNIZER_VOLUME,null);
		msg.sendToTarget();
	}

	/**
	 * Bound to the main looper, so every callback reaches the listener on the main thread,
	 * whichever thread calls these methods.
	 */
	private Handler handler = new RecognizerHandler(this,Looper.getMainLooper());
	
	/**
	 * RecognizerHandler switches on these codes, so each value must stay distinct.
	 */
	public static final int RECOGNIZER_ERROR = 1;
	public static final int RECOGNIZER_BEGIN = 2;
	public static final int RECOGNIZER_RESULT = 3;
	public static final int RECOGNIZER_VOLUME = 4;
}
