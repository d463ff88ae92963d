/*
 * Stand-in for iFlytek's Sunflower analytics FlowerCollector (not served): records and sends
 * nothing.
 */
package com.iflytek.sunflower;

import android.content.Context;

import java.util.HashMap;

public class FlowerCollector {

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Installs no crash handler here, unlike the Sunflower SDK, which then captures uncaught
     * exceptions.
     */
    public static void setCaptureUncaughtException(boolean capture) {
    }

    public static void openPageMode(boolean open) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onError(Context context, String error) {
    }

    public static void onEvent(Context context, String eventId, String value) {
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> values) {
    }
}
