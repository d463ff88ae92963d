/*
 * Delivers runner events on the given looper by message code: 0 is end, 1 is an audio buffer, 2
 * and 3 are begin and end of speech, 4 is register and 5 is cancel.
 */
package com.iflytek.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class VerifierHandler extends Handler{

	final SpeechVerifier.VerifierRunner owner;
	
	VerifierHandler(SpeechVerifier.VerifierRunner speechRunner, Looper looper){
		super(looper);
		owner = speechRunner;
	}
	
    @Override
    public final void handleMessage(Message msg) {
    	// With no listener, every message is dropped.
    	if(null == owner.listener)
    		return;
        switch (msg.what) {
            case 0:
                // owner.result is read when the message is handled, not when it was sent, so it
                // holds the runner's latest value.
                owner.listener.onEnd(owner.result, (SpeechError) msg.obj);
                break;
                
            case 1:
            	owner.listener.onBufferReceived((byte[])msg.obj);
                break;
                
            case 2:
            	owner.listener.onBeginOfSpeech();
                break;
                
            case 3:
            	owner.listener.onEndOfSpeech();
                break;
            	
            case 4:
            	owner.listener.onRegister(owner.result);
            	break;
            	
            case 5:
            	owner.listener.onCancel();
            	break;
            	
            default:
                break;
        }

        super.handleMessage(msg);
    }
    
}
