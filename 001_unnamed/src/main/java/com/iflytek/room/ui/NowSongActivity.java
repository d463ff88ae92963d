/*
 * Titled screen with no content of its own: getContentLayoutId returns -1, initViews does nothing,
 * and the title and page name are the same fixed text.
 */
package com.iflytek.room.ui;

import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class NowSongActivity extends AbsTitleActivity
{
	@Override
	protected final void initViews( View v )
	{
	}

	@Override
	protected final int getContentLayoutId()
	{
		return -1;
	}

	@Override
	protected final String getTitleText()
	{
		return "正在演唱歌曲";
	}

	@Override
	protected final String getPageName()
	{
		return "正在演唱歌曲";
	}

}
