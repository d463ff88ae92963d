/*
 * Opens the voice song search screen, hiding the title bar and putting a
 * NewSelectSongVoiceFragment into ac_frg_container. An optional IPkCustomClickSongListener given
 * to start is carried as a serializable Intent extra named "searchConditionListener". It is copied
 * into the fragment's arguments under that same key, the same path the text search screen uses.
 */
package com.iflytek.selectsong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 语音搜索歌曲 Activity
 */
public class VoiceSearchSongActivity extends AbsTitleActivity
{
    
    @Override
    protected final int getContentLayoutId()
    {
        return -1;
    }

    @Override
    protected final String getTitleText()
    {
    	return "语音搜歌";
    }

    @Override
    protected final String getPageName()
    {
    	return "语音搜歌";
    }

    @Override
    protected final void initViews(View contentView)
    {
        setTitleBarVisible(false);
        // Reads the key that the two-argument start writes. When it is absent, the fragment is created
        // without arguments.
        IPkCustomClickSongListener customClickSongListener = (IPkCustomClickSongListener)
                getIntent().getSerializableExtra("searchConditionListener");
        NewSelectSongVoiceFragment newSelectSongVoiceFragment = new  NewSelectSongVoiceFragment();
        if (customClickSongListener != null)
        {
            // A new bundle is built instead of passing on the Intent extras, so the fragment sees
            // only this one key.
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchConditionListener", customClickSongListener);
            newSelectSongVoiceFragment.setArguments(bundle);
        }
        // commit schedules the transaction rather than running it at once.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.ac_frg_container, newSelectSongVoiceFragment)
            .commit();
    }
    
    /**
     * Sends no listener extra, so the voice fragment starts without a custom click listener.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, VoiceSearchSongActivity.class));
    }
    
    public static void start(Context context, IPkCustomClickSongListener customClickSongListener)
    {
        Intent intent = new Intent(context, VoiceSearchSongActivity.class);
        intent.putExtra("searchConditionListener", customClickSongListener);
        context.startActivity(intent);
    }
}
