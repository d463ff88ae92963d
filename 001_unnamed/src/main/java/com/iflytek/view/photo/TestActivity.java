package com.iflytek.view.photo;

import android.app.Activity;

/**
 * 照片浏览视图的测试页
 */
public class TestActivity extends Activity {
}
