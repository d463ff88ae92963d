/*
 * Stand-in for the iFlytek speech SDK's SpeechError (not served): a failed speech session. The
 * stand-in has no error texts, so getErrorDesc is empty and the app shows its own message.
 */
package com.iflytek.speech;

public class SpeechError extends Exception {

    public SpeechError(int errorType, int errorCode) {
        super("speech error " + errorType + "/" + errorCode);
    }

    public String getErrorDesc() {
        return "";
    }
}
