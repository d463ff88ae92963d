/*
 * Titled screen that hosts a NewPlayControlFragment, opened through start from any Context.
 * getContentLayoutId returns -1, and initViews places the fragment into the
 * activity_room_settings_fragment_container view.
 */
package com.iflytek.room.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.ui.fragment.NewPlayControlFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class PlayControlActivity extends AbsTitleActivity
{

	@Override
	protected final void initViews( View v )
	{
		getSupportFragmentManager().beginTransaction().replace( R.id.activity_room_settings_fragment_container, new NewPlayControlFragment() ).commit();
	}

	public static void start( Context context )
	{
		context.startActivity( new Intent( context, PlayControlActivity.class ) );
	}

	@Override
	protected final int getContentLayoutId()
	{
		return -1;
	}

	@Override
	protected final String getTitleText()
	{
		return "播放控制";
	}

	@Override
	protected final String getPageName()
	{
		return "播放控制界面";
	}
}
