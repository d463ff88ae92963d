/*
 * Hosts the fight-record list with a right-hand title button. onCreate places a
 * FightRecordListFragment into pk_frag_container, and tapping the right button opens
 * FightSongRankListActivity. Unlike the other PK screens, the fragment is added in onCreate after
 * super.onCreate, so initViews stays empty.
 */
package com.iflytek.fightsong.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.fightsong.rank.FightSongRankListActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;

public class FightRecordListActivity extends AbsTitleRightActivity {
	public static void start(Context context) {
		Intent intent = new Intent(context, FightRecordListActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportFragmentManager().beginTransaction().replace(R.id.pk_frag_container, new FightRecordListFragment())
				.commit();
	}

	@Override
	protected final void initViews(View mContentView) {
	}

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final String getTitleText() {
		return "斗歌战绩";
	}

	@Override
	protected final String getPageName() {
		return "斗歌战绩";
	}

	@Override
	protected final void initRightViews(View mRootLayout) {
		// The cast has no null check, so the root layout passed in must contain a TextView with
		// the id tv_nav_right; it is labelled with the ranking text.
		TextView text = (TextView) mRootLayout.findViewById(R.id.tv_nav_right);
		text.setText("排行榜");
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		// Supplies activity_fragment_container as the right-side layout id.
		return R.layout.activity_fragment_container;
	}
	
	@Override
	protected final void onRightClick() {
		// Opens the ranking screen on top of this one; this activity is not finished.
		FightSongRankListActivity.start(this);
	}

}
