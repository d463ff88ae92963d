/*
 * Stand-in for the iFlytek speech SDK's RecognizerListener (not served): the course of a listening
 * session. onCancel has an empty default, since only some of the app's listeners take it.
 */
package com.iflytek.speech;

import java.util.ArrayList;

public interface RecognizerListener {

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onVolumeChanged(int volume);

    void onResults(ArrayList<RecognizerResult> results, boolean isLast);

    void onEnd(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, String msg);

    default void onCancel() {
    }
}
