/*
 * Hosts the page for sending text bullet-screen messages. initViews places a new DanmuFragment
 * into fragment_content, and launch starts the page from any Context.
 */
package com.iflytek.room.interact;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 发弹幕的Activity
 *
 */
public class DanmuActivity extends AbsTitleActivity {
	@Override
	protected final int getContentLayoutId() {
		// Returns -1 in place of a layout id; the page content is the fragment that initViews
		// adds.
		return -1;
	}

	@Override
	protected final void initViews(View view) {
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new DanmuFragment()).commit();
	}

	@Override
	protected final String getTitleText() {
		return "发文字";
	}

	@Override
	protected final String getPageName() {
		return "发文字";
	}

	public static void launch(Context context) {
		context.startActivity(new Intent(context, DanmuActivity.class));
	}
}
