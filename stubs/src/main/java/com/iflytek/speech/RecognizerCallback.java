/*
 * Stand-in for the iFlytek speech SDK's RecognizerCallback (not served): a recognizer session's
 * raw callbacks.
 */
package com.iflytek.speech;

import java.util.ArrayList;

public interface RecognizerCallback {

    void onBegin();

    void onResult(ArrayList<byte[]> result, int errorCode, int flag, int totalFlag, String pgsResult);

    void onError(SpeechError error);

    void onVolumeChanged();
}
