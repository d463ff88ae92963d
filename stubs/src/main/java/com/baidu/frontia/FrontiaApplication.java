/*
 * Stand-in for the Baidu Frontia SDK's FrontiaApplication (not served): a plain Application, no
 * push set-up.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
