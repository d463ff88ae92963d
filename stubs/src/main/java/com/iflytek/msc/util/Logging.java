/* Stand-in for the iFlytek MSC SDK's Logging (not served): writes to Android's log. */
package com.iflytek.msc.util;

import android.util.Log;

public class Logging {

    public static void log(String message) {
        Log.d("MSC", message);
    }
}
