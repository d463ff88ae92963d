/*
 * Opens the fight-song ranking screen: start() launches it from any Context, and initViews places
 * a new FightSongRankListFragment into pk_frag_container.
 */
package com.iflytek.fightsong.rank;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class FightSongRankListActivity extends AbsTitleActivity {
	
    public static void start(Context context) {
        Intent intent = new Intent(context, FightSongRankListActivity.class);
        context.startActivity(intent);
    }


	@Override
	protected final void initViews(View mContentView) {
		getSupportFragmentManager().beginTransaction().replace(R.id.pk_frag_container, new FightSongRankListFragment()).commit();
	}

	@Override
	protected final int getContentLayoutId() {

		// Returns -1 rather than a layout id; the content comes from the fragment.
		return -1;
	}

	@Override
	protected final String getTitleText() {
		// The short title here differs from the longer page name returned below.
		return "排行榜";
	}
	
	@Override
    protected final String getPageName() {
        return "斗歌排行榜";
    }

}
