/*
 * Stand-in for the iFlytek speech SDK's SpeechConfig (not served): the global recognizer settings.
 * The stand-in recognizer records nothing, so the settings change nothing.
 */
package com.iflytek.speech;

public class SpeechConfig {

    /** Recording sample rates; the app names none. */
    public enum RATE {
    }

    public static void setSpeechTimeout(int timeout) {
    }

    public static void setDomain(String domain) {
    }

    public static void setParameter(String params) {
    }

    public static void setResultLevel(int level) {
    }

    public static void setRecordInterval(int ms) {
    }

    public static void setSampleRate(RATE rate) {
    }
}
