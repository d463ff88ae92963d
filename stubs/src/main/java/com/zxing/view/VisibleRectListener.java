/*
 * Stand-in for the ZXing demo's viewfinder listener (the app's copy, not served): where the
 * scanning frame is.
 */
package com.zxing.view;

import android.graphics.Rect;

public interface VisibleRectListener {

    void onRectChanged(Rect rect);
}
