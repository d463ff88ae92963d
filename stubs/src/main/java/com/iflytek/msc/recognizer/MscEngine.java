/*
 * Stand-in for the iFlytek MSC SDK's native engine MscEngine (not served): nothing to load, start
 * or free, and no traffic.
 */
package com.iflytek.msc.recognizer;

import android.content.Context;

public class MscEngine {

    public void init(Context context, String params) {
    }

    public boolean start() {
        return true;
    }

    public boolean destroy() {
        return true;
    }

    public static int getFlowBytes(String name) {
        return 0;
    }
}
