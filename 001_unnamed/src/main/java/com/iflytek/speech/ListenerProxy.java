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
		
		// errorCode and pgsResult are kept in fields, not in the message. The handler reads
		// whatever these fields hold when it runs.
		resultCount = errorCode;
		resultText = pgsResult;
		
		// flag and totalFlag travel as arg1 and arg2, and the result list travels as obj.
		Message msg = Message.obtain(handler,RECOGNIZER_RESULT,flag,totalFlag,result);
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
