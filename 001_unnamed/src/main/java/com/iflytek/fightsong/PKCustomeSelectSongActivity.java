/*
 * Song picker screen for a pk that hosts PKSongListFrg in its content area and shows a search
 * button on the right of the title bar. The button opens text search with a
 * PKCustomeSearchSongListener, the same listener type PKSongListFrg passes to its hot-song
 * request.
 */
package com.iflytek.fightsong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.selectsong.TextSearchSongActivity;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;

public class PKCustomeSelectSongActivity extends AbsTitleRightActivity {

    @Override
    protected final void initRightViews(View container) {
    }

    @Override
    protected final boolean isRightVisible() {
        return true;
    }

    @Override
    protected final int getRightLayoutId() {
        return R.layout.title_search;
    }

    @Override
    protected final void onRightClick() {
        TextSearchSongActivity.start(this, new PKCustomeSearchSongListener());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PKCustomeSelectSongActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected final void initViews(View contentView) {
        PKSongListFrg pkSongListFrg = new PKSongListFrg();
        // replace keeps a single list fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pk_select_song_frg, pkSongListFrg)
                .commit();
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.activity_pkselect;
    }

    @Override
    protected final String getTitleText() {
        return "斗歌热门";
    }

    @Override
    protected final String getPageName() {
        return "斗歌自主选歌界面";
    }
}
