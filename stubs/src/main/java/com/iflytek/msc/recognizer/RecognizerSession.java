/*
 * Stand-in for the iFlytek MSC SDK's RecognizerSession (not served), a cloud recognizer session.
 * It records nothing and recognises nothing on its own: on the main thread, after the start call
 * has returned, it begins and at once ends with the text a run has set in the system property
 * "stubs.speech.text" (one result: the text as UTF-8 bytes, error code 0, flag and total flag 1,
 * and the text), or with a SpeechError when none is set.
 */
package com.iflytek.msc.recognizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.speech.RecognizerCallback;
import com.iflytek.speech.SpeechError;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class RecognizerSession {
    /** The system property holding the text a session ends with. */
    public static final String TEXT_PROPERTY = "stubs.speech.text";

    /** Bytes sent and received: nothing goes over the network here. */
    public static int upflowBytes;
    public static int downflowBytes;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecognizerSession(Context context) {
    }

    public void startListening(String dialog, String userParams, final RecognizerCallback listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBegin();
                String text = System.getProperty(TEXT_PROPERTY);
                if (text == null || text.length() == 0) {
                    listener.onError(new SpeechError(0, 2)); // 2: nothing recognised
                    return;
                }
                ArrayList<byte[]> result = new ArrayList<byte[]>();
                result.add(text.getBytes(Charset.forName("UTF-8")));
                listener.onResult(result, 0, 1, 1, text);
            }
        });
    }

    /** Drops the session if it has not ended yet; no callback follows. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
