/*
 * Stand-in for the Baidu push SDK's PushManager (not served): there is no push service here, so it
 * does nothing.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void listTags(Context context) {
    }
}
