/*
 * Runs on the looper it is given, which is the main looper in ListenerProxy. It turns each queued
 * message back into the matching call on the proxy's listener and drops unknown codes.
 */
package com.iflytek.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

final class RecognizerHandler extends Handler{
	final ListenerProxy owner;
	
	RecognizerHandler(ListenerProxy iatRunner,Looper looper){
		super(looper);
		owner = iatRunner;
	}
	@Override
	public final void handleMessage(Message msg) {
		ArrayList<byte[]> result;
		SpeechError speechError;
		switch (msg.what) {
		case ListenerProxy.RECOGNIZER_BEGIN:
			if (null != owner.listener){
				owner.listener.onBegin();
			}
			break;

		case ListenerProxy.RECOGNIZER_RESULT:
			result = (ArrayList<byte[]>)msg.obj;
			if (null != owner.listener){
				// errorCode and pgsResult come from the message data, and flag and totalFlag from
				// arg1 and arg2, as ListenerProxy packed them.
				owner.listener.onResult(result, msg.getData().getInt("errorCode"), msg.arg1, msg.arg2, msg.getData().getString("pgsResult"));
			}
			break;
			
		case ListenerProxy.RECOGNIZER_VOLUME:
			if (null != owner.listener){
				owner.listener.onVolumeChanged();
			}
			break;
			
		case ListenerProxy.RECOGNIZER_ERROR:
			speechError = (SpeechError) msg.obj;
			if (null != owner.listener){
				owner.listener.onError(speechError);
			}
			break;

		default:
			break;
		}
	}
}
