/*
 * Shows the requested-and-sung song list. It loads the activity_fragment_container layout, hides
 * the title bar and places a NowSongFragment in songContainer.
 */
package com.iflytek.selectsong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class XmNowSongActivity extends AbsTitleActivity
{

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, XmNowSongActivity.class));
    }

    @Override
    protected final int getContentLayoutId()
    {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected final String getTitleText()
    {
    	return "已点已唱歌单";
    }

    @Override
    protected final String getPageName()
    {
    	return "已点已唱歌单";
    }

    @Override
    protected final void initViews(View contentView)
    {
        setTitleBarVisible(false);
    	
        View coverImage = contentView.findViewById(R.id.sli_cover_iv);
        View nameText = contentView.findViewById(R.id.common_song_item_song_name_tv);
        View singerText = contentView.findViewById(R.id.sli_singer_tv);
        // The songContainer id must exist in activity_fragment_container, since this screen's
        // layout comes from getContentLayoutId.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.songContainer, new NowSongFragment())
                .commit();
    }
}
