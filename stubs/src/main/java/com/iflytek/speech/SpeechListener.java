/*
 * Stand-in for the iFlytek speech SDK's SpeechListener (not served): the answer to a login or data
 * session.
 */
package com.iflytek.speech;

import android.os.Bundle;

public interface SpeechListener {

    void onData(byte[] data);

    void onEvent(int eventType, Bundle params);

    void onEnd(SpeechError error);
}
