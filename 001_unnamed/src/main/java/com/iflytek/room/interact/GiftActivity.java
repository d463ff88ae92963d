/*
 * Opens the gift picking page. launch stores resetPack in the Intent extras, and initViews passes
 * all extras to a new GiftGridFragment as its arguments before placing it in fragment_content.
 * This is how the flag reaches the fragment.
 */
package com.iflytek.room.interact;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 选择赠送的礼物
 */
public class GiftActivity extends AbsTitleActivity {
	@Override
	protected final void initViews(View view) {
		GiftGridFragment gridFragment = new GiftGridFragment();
		gridFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, gridFragment).commit();
	}

	public static void launch(Context context, boolean resetPack) {
		Intent intent = new Intent(context, GiftActivity.class);
		intent.putExtra("resetPack", resetPack);
		context.startActivity(intent);
	}

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final String getTitleText() {
		return "送礼物";
	}

	@Override
	protected final String getPageName() {
		return "送礼物";
	}
}
