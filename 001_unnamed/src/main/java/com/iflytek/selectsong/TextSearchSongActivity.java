/*
 * Opens a search screen with the title bar hidden and a NewSongSearchFragment placed in
 * ac_frg_container. A caller-supplied IPkCustomClickSongListener travels as a serializable Intent
 * extra and is copied into the fragment's arguments under the same key. The fragment therefore
 * receives it only when the two-argument start was used.
 */
package com.iflytek.selectsong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 文本搜索歌曲
 */
public class TextSearchSongActivity extends AbsTitleActivity
{

    @Override
    protected final int getContentLayoutId()
    {
        return -1;
    }

    @Override
    protected final String getTitleText()
    {
    	return "搜索歌曲";
    }

    @Override
    protected final String getPageName()
    {
    	return "搜索歌曲";
    }

    @Override
    protected final void initViews(View contentView)
    {
        setTitleBarVisible(false);
        // Reads the same "searchConditionListener" key that the two-argument start writes.
        IPkCustomClickSongListener customClickSongListener = (IPkCustomClickSongListener)
                getIntent().getSerializableExtra("searchConditionListener");
        NewSongSearchFragment newSongSearchFragment = new NewSongSearchFragment();
        // With the one-argument start the extra is absent, so the fragment gets no arguments
        // bundle at all.
        if (customClickSongListener != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchConditionListener", customClickSongListener);
            newSongSearchFragment.setArguments(bundle);
        }
        // replace removes any fragment already in the container before adding the new one.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.ac_frg_container, newSongSearchFragment)
            .commit();
    }
    
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, TextSearchSongActivity.class));
    }
    
    public static void start(Context context, IPkCustomClickSongListener customClickSongListener)
    {
        Intent intent = new Intent(context, TextSearchSongActivity.class);
        // The listener must be Serializable, both for this extra and for the bundle copy made in
        // initViews.
        intent.putExtra("searchConditionListener", customClickSongListener);
        context.startActivity(intent);
    }
}
