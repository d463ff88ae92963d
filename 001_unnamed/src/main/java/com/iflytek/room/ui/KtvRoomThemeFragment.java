/*
 * Fills a three-column pull-to-refresh grid with room themes and keeps the hosting settings
 * activity's selectedTheme in step with it. createDataSource builds the theme list request. On a
 * fresh load, fillAdapter clears the selection and then preselects the theme matching the current
 * room. onItemClick moves the selected flag to the tapped theme and redraws the grid. Both paths
 * call showThemeImage to update the activity's preview. The activity is passed in through the
 * constructor, which is why the fragment lint check is suppressed.
 */
package com.iflytek.room.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.Iterator;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.RoomThemeItem;
import unnamed.RoomThemeListTask;
import unnamed.UserSession;

@SuppressLint( "ValidFragment" )
class KtvRoomThemeFragment extends GridViewFragment
{
	private KtvRoomSettingFragmentActivity settingActivity;

	KtvRoomThemeFragment( KtvRoomSettingFragmentActivity ktvRoomSettingFragmentActivity )
	{
		settingActivity = ktvRoomSettingFragmentActivity;
	}

	private GridView gridView;

	@Override
	protected final String getPageName()
	{
		return "包厢配置界面";
	}

	@Override
	protected final HintView createHintView( View view, LayoutInflater inflater )
	{
		HintView hintView = super.createHintView( view, inflater );
		// Gives the hint view a transparent background over the black grid.
		hintView.setBack( KtvApplication.getInstance().getResources().getColor( R.color.transparent ) );
		return hintView;
	}

	@Override
	protected final void onItemClick( AdapterView adapterView, int i, ListItemAdapter adapter )
	{
		// When FaceUtils.isLoggedIn() is false, the tap only calls KtvHelper.registerWeiboApp with
		// the host activity and selects nothing.
		if ( !FaceUtils.isLoggedIn() )
		{
			KtvHelper.registerWeiboApp( activity );
			return;
		}
		RoomThemeItem item = (RoomThemeItem) adapter.getTypedItem( i );
		if ( null == item )
			return;
		// Clears the flag on the previous theme so that only the tapped theme keeps it through
		// this path.
		if ( KtvRoomSettingFragmentActivity.getSelectedTheme( settingActivity ) != null )
		{
			KtvRoomSettingFragmentActivity.getSelectedTheme( settingActivity ).setSelected( false );
		}
		item.theme.setSelected( true );
		settingActivity.selectedTheme = item.theme;
		// Redraws the grid so the moved selected flags show.
		adapter.notifyDataSetChanged();
		KtvRoomSettingFragmentActivity.showThemeImage( settingActivity, item.theme );
	}

	@Override
	protected final void setupListView( PullToRefreshAdapterViewBase refreshViewBase )
	{
		PullToRefreshGridView refreshGridView = (PullToRefreshGridView) refreshViewBase;
		refreshGridView.setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.black ) ) );
		gridView = refreshGridView.getRefreshableView();
		gridView.setNumColumns( 3 );
		gridView.setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.black ) ) );
		// Spacing and padding are given in dp and converted to pixels for the current screen
		// density.
		gridView.setVerticalSpacing( DensityUtils.dpToPx( activity, 17.0f ) );
		// A transparent selector hides the grid's press highlight.
		gridView.setSelector( new ColorDrawable( 0 ) );
		gridView.setPadding( 0, DensityUtils.dpToPx( activity, 10.0f ), 0, DensityUtils.dpToPx( activity, 10.0f ) );
	}

	@Override
	protected final ApiRequest<List<RoomThemeItem>> createDataSource()
	{
		// The "roomThemeList" request is built with ensureParams before the base class runs it.
		return new RoomThemeListTask( "roomThemeList" ).ensureParams();
	}

	@Override
	protected final void fillAdapter( ListItemAdapter adapter, List list, boolean loadMore, BaseResultJson result )
	{
		// A fresh load drops the old selection, while load-more pages keep it and only search for
		// a match when nothing is selected yet.
		if ( !loadMore )
		{
			settingActivity.selectedTheme = null;
		}
		if ( list == null )
		{
			return;
		}
		if ( KtvRoomSettingFragmentActivity.getSelectedTheme( settingActivity ) == null )
		{
			// Preselect the theme the current room already uses
			Iterator iterator = list.iterator();
			RoomThemeItem item;
			do
			{
				if ( !iterator.hasNext() )
				{
					return;
				}
				item = (RoomThemeItem) iterator.next();
			} while ( !UserSession.hasRoom() || UserSession.currentRoom.roomThemeID != item.theme.getRoomThemeID() );
			// Unlike a tap, this sets only selectedTheme and the preview image, not the theme's
			// selected flag.
			settingActivity.selectedTheme = item.theme;
			KtvRoomSettingFragmentActivity.showThemeImage( settingActivity, item.theme );
		}
	}

	@Override
	protected final void onPageChanged( int i, ListItemAdapter adapter )
	{
	}
}
