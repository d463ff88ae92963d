/*
 * Shows a full-screen guide that closes on a tap anywhere on its root layout or on the back key.
 * When it is launched with comeFromAct true, closing it also starts TwoDimensionalCodeActivity
 * before finishing.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.iflytek.ui.base.BaseFragmentActivity;

import unnamed.SongSetsClickListener;

public class SongSetsActivity  extends BaseFragmentActivity {

	/**
	 * Read from the intent in onCreate; it is false when the extra is absent, which is what
	 * launch(ctx) produces.
	 */
	private boolean comeFromAct = false;
	
	public static void launch(Context ctx, boolean comeFromAct) {
		Intent intent = new Intent(ctx, SongSetsActivity.class);
		intent.putExtra("comeFromActKey", comeFromAct);
		ctx.startActivity(intent);
	}
	
	public static void launch(Context ctx) {
		launch(ctx, false);
	}
	
	private RelativeLayout rootLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_songsets);
		comeFromAct = getIntent().getBooleanExtra("comeFromActKey", false);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(new SongSetsClickListener(this));
	}

    public static void onRootClicked(SongSetsActivity activity) {
        activity.closeGuide();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the guide and then still falls through to the default handling, after finish
        // has already been called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	closeGuide();
        }
        return super.onKeyDown(keyCode, event);
	}
	
	private void closeGuide() {
		if (comeFromAct) {
			TwoDimensionalCodeActivity.launch(this);
		}
		finish();
	}
	
	@Override
	protected final String getPageName() {
		return "点歌台引导页";
	}
	
}
