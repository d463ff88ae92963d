/*
 * Three-page pager of selected songs, a play-control page and sung songs, driven by a
 * TabPageIndicator. It is shown only while UserSession.hasRoom() is true; otherwise an empty view
 * offers a create-room button that runs RoomEntryHelper. currentPosition holds the selected tab:
 * it is written from outside through setCurrentPosition, saved under "lastPosition", restored, and
 * reapplied on every resume. refreshCurrentFragment asks page 0 or page 2 to scheduleRefresh and
 * leaves the middle page alone.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.UserSession;
import unnamed.LoadingDialog;
import unnamed.IndicatorStyle;
import unnamed.RoomEntryHelper;
import unnamed.PointPageChangeListener;
import unnamed.RoomEntryCallback;
import unnamed.PointPagerAdapter;

// 已点歌曲Fragment
public class AlreadyPointFragment extends BaseMainTitleFragment implements
		View.OnClickListener
{

	/**
	 * Listed in the same order as the pages array built in onAttach: index 0 selected, 1 play
	 * control, 2 sung.
	 */
	private static final int[] TAB_TITLES = {
			R.string.alreay_select_song_title,
			R.string.point_song_control_mv_title,
			R.string.alreay_sang_song_title };

	private TabPageIndicator tabIndicator;
	private View emptyView;

	private Fragment[] pages;
	private ViewPager viewPager;
	private SelectedSongFragment selectedSongFragment;
	private LoadingDialog loadingDialog;
	private SangsongFragment sangSongFragment;

	private int currentPosition = 0;

	public static Fragment[] getFragments(AlreadyPointFragment fragment)
	{
		return fragment.pages;
	}

	public static int[] getTabTitleIds()
	{
		return TAB_TITLES;
	}

	public static void setCurrentPosition(AlreadyPointFragment fragment, int position)
	{
		fragment.currentPosition = position;
	}

	@Override
	public final String getTitleText()
	{
		return getString(R.string.point_song);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The pages are built at attach time, which comes before onCreateView, so they exist when
		// initContentView creates the pager adapter.
		selectedSongFragment = new SelectedSongFragment();
		sangSongFragment = new SangsongFragment();
		pages = new Fragment[] { selectedSongFragment,
				new NewPlayControlFragment(), sangSongFragment };
	}

	@Override
	public final int getLayoutId()
	{
		return R.layout.alreay_select_song_actvitity;
	}

	@Override
	public final void initContentView(View contentView, LayoutInflater inflater)
	{
		emptyView = contentView.findViewById(R.id.enter_or_create_room_empty);
		contentView.findViewById(R.id.tv_create_room).setOnClickListener(this);
		PointPagerAdapter mPointPage = new PointPagerAdapter(this,
				getChildFragmentManager());
		viewPager = (ViewPager) contentView.findViewById(R.id.vp_point_control);
		viewPager.setAdapter(mPointPage);

		tabIndicator = (TabPageIndicator) contentView
				.findViewById(R.id.tpi_point_control_indicator);
		// 对某个页面的选中，需要进行某些处理判断
		tabIndicator.setOnPageChangeListener(new PointPageChangeListener(this));

		IndicatorStyle style = new IndicatorStyle(
				17,
				R.drawable.ic_tab_indicator_new,
				15,
				R.drawable.ic_tab_indicator_selected,
				1);
		tabIndicator.setTextType(style);
		tabIndicator.setViewPager(viewPager);

		// onResume later reapplies currentPosition, so this middle page stays selected only if
		// currentPosition is 1 by then.
		tabIndicator.setCurrentItem(1);

		// activity is the host that BaseFragment.onAttach stored, so it is already set here.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setMessage(getString(R.string.mv_handling));
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// onViewStateRestored runs before onResume, so a restored position is applied here after
		// recreation.
		tabIndicator.setCurrentItem(currentPosition);
		updateEmptyState();
	}

	private void updateEmptyState()
	{
		// Checked on each resume, so creating or leaving a room elsewhere takes effect when the
		// page returns.
		if (!UserSession.hasRoom())
		{
			viewPager.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			viewPager.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Works only when the host is HomeFragmentActivity; any other host throws
		// ClassCastException.
		RoomEntryHelper helper = new RoomEntryHelper(
				(HomeFragmentActivity) activity);
		helper.enterOrCreateRoom(new RoomEntryCallback(this));
	}

	public static void refreshCurrentFragment(AlreadyPointFragment fragment)
	{
		if (!UserSession.hasRoom())
		{
			return;
		}
		else
		{
			// Position 1, the play-control page, has no refresh path here.
			if (fragment.currentPosition == 0)
			{
				fragment.selectedSongFragment.scheduleRefresh();
			}
			else if (2 == fragment.currentPosition)
			{
				fragment.sangSongFragment.scheduleRefresh();
			}
		}
	}

	@Override
	public final String getPageName() {
		return "已点歌曲";
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// This key must match the one read in onViewStateRestored.
		outState.putInt("lastPosition", currentPosition);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);
		// The bundle is null on first creation, so currentPosition keeps its initial 0.
		if (savedInstanceState != null)
		{
			currentPosition = savedInstanceState.getInt("lastPosition");
		}
	}

}
