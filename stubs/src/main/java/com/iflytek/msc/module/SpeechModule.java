/*
 * Stand-in for the iFlytek MSC SDK's SpeechModule (not served): the base of the speech modules,
 * holding the context, the parameters and the running session. cancel drops a recognizer session
 * that has not ended yet.
 */
package com.iflytek.msc.module;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.msc.recognizer.RecognizerSession;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;

import java.io.UnsupportedEncodingException;

public abstract class SpeechModule {
    protected Context context;
    protected String params;
    protected Object session;

    protected SpeechModule(Context context, String params) {
        this.context = context;
        this.params = params;
    }

    protected void initialize() throws SpeechError, UnsupportedEncodingException {
    }

    protected abstract boolean doDestroy();

    public String getModuleName() {
        return getClass().getSimpleName();
    }

    public void cancel() {
        if (session instanceof RecognizerSession) {
            ((RecognizerSession) session).cancel();
        }
    }

    /** Hands a session's callbacks on to the module's listener. */
    public static class ListenerWrapper implements SpeechListener {
        private final SpeechListener listener;

        public ListenerWrapper(SpeechModule module, SpeechListener listener) {
            this.listener = listener;
        }

        @Override
        public void onData(byte[] data) {
            listener.onData(data);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            listener.onEvent(eventType, params);
        }

        @Override
        public void onEnd(SpeechError error) {
            listener.onEnd(error);
        }
    }
}
