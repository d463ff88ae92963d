/*
 * Stand-in for the iFlytek MSC SDK's DataSession (not served): downloads, uploads and text
 * understanding need the speech cloud, which is not here, so each ends at once with a SpeechError.
 */
package com.iflytek.msc.data;

import android.content.Context;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;

public class DataSession {

    public DataSession(Context context) {
    }

    public void download(SpeechListener listener, String type) {
        listener.onEnd(new SpeechError(0, 1)); // 1: no speech service
    }

    public void upload(SpeechListener listener, String type, String format, byte[] data) {
        listener.onEnd(new SpeechError(0, 1)); // 1: no speech service
    }

    public void understand(SpeechListener listener, String text, String params) {
        listener.onEnd(new SpeechError(0, 1)); // 1: no speech service
    }
}
