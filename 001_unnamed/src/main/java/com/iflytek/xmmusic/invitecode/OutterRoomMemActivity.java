/*
 * A titled screen for members outside the room. start() opens it with a plain intent that carries
 * no extras. The base activity takes its layout, title and page name from the overrides below, and
 * initViews leaves the container as it is.
 */
package com.iflytek.xmmusic.invitecode;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 包厢外的成员（通过邀请码进入聊天的用户）
 */
public class OutterRoomMemActivity extends AbsTitleActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, OutterRoomMemActivity.class));
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_outter_room_mem;
	}

	@Override
	public void initViews(View container) {
	}

	@Override
	public String getTitleText() {
		return "包厢外成员";
	}

	@Override
	protected String getPageName() {
		return "包厢外成员页面";
	}
}
