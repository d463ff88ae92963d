/*
 * Base activity that exposes the shared header's back button, title, right button and progress bar
 * once initTitle has run after the content view is set. setTitle needs initTitle first, or title
 * is null.
 */
package com.iflytek.xmmusic.activitys;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class TitleBaseActivity extends BaseActivity {

	public Button backButton;
	public TextView title;
	public Button rightButton;
	public ProgressBar headProgressBar;

	public void initTitle() {
		backButton = (Button) findViewById(R.id.head_bt_back);
		title = (TextView) findViewById(R.id.head_tv_title);
		rightButton = (Button) findViewById(R.id.head_bt_edit);
		headProgressBar = (ProgressBar) findViewById(R.id.head_pb);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

}
