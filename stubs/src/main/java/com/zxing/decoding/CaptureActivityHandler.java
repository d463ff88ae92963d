/*
 * Stand-in for the ZXing demo's CaptureActivityHandler (the app's copy, not served): the camera
 * side. There is no camera preview to decode here, so it starts nothing and quitSynchronously()
 * has nothing to stop. The activity is the app's scanning screen; decodeFormats holds the ZXing
 * BarcodeFormats to look for.
 */
package com.zxing.decoding;

import android.app.Activity;

import java.util.Vector;

public final class CaptureActivityHandler {

    public CaptureActivityHandler(Activity activity, Vector<?> decodeFormats, String characterSet) {
    }

    public void quitSynchronously() {
    }
}
