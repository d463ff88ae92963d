/*
 * Stand-in for the AMap navigation SDK's NaviStartActivity (not served): an empty screen, no
 * navigation.
 */
package com.amap.navi.activity;

import android.app.Activity;

public class NaviStartActivity extends Activity {
}
