/*
 * Hosts a SelectSongFragment under a header with an image back button; both that button and the
 * system back key close the activity with finish().
 */
package com.iflytek.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.menu.SelectSongFragment;

public class SelectSongFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {

	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_song_fragment);

		backButton = (ImageView) findViewById(R.id.select_songlistback);
		backButton.setOnClickListener(this);
		// commitAllowingStateLoss lets the transaction go through even if the state has already
		// been saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.activity_select_fragment, new SelectSongFragment()).commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Compares by reference to the stored back button, so other views that use this listener
		// do nothing.
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected final String getPageName() {
		return "点歌界面";
	}
}
