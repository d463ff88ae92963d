/*
 * Side menu with three fixed entries (box, nearby KTV, DIY talent) and a city label.
 * initContentView builds the menu items in display order, and MenuAdapter is given the fragment so
 * it can read that list through getMenuItems. A row click uses its position as the list index and
 * calls that item's onClick with the home activity. The city label is read from LocationManager's
 * current location on init and on each resume. The city button shows a guide dialog and opens city
 * selection.
 */
package com.iflytek.ui.fragment.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.SelectCityActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiyTalentMenu;
import unnamed.FaceUtils;
import unnamed.LocationManager;
import unnamed.MenuAdapter;
import unnamed.MenuItem;
import unnamed.NearKtvMenu;
import unnamed.BoxMenuItem;

public class LeftMenuFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Row order comes from this list; onItemClick uses the position as the index directly, so the
	 * list must have no header rows.
	 */
	private List<MenuItem> menuItems;
	private TextView cityText;
	private ListView menuList;
	private MenuAdapter menuAdapter;

	public static List<MenuItem> getMenuItems(LeftMenuFragment fragment) {
		return fragment.menuItems;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.layout_menu;
	}

	@Override
	public final void initContentView(View contentView,
			LayoutInflater layoutInflater) {
		menuItems = new ArrayList<MenuItem>();
		menuItems.add(new BoxMenuItem());
		menuItems.add(new NearKtvMenu());
		menuItems.add(new DiyTalentMenu());
		menuList = (ListView) contentView.findViewById(R.id.menuList);
		cityText = (TextView) contentView.findViewById(R.id.cityText);

		// setOverScrollMode exists only from API 9, so older devices skip the call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			menuList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		cityText.setText(LocationManager.getInstance().currentLocation
				.getCity());
		contentView.findViewById(R.id.cityBtn).setOnClickListener(this);
		menuAdapter = new MenuAdapter(this);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cityBtn:
			// The guide dialog and the city selection activity are both opened from the same
			// click, one right after the other.
			FaceUtils.showMessageDialog((Context) activity,
					R.string.changelocation_guide_title,
					R.string.changelocation_guide_message);
			Intent intent = new Intent(activity, SelectCityActivity.class);
			// CLEAR_TOP reuses an existing SelectCityActivity in the task and closes whatever sits
			// above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected final String getPageName() {
		return "左侧边栏界面";
	}

	/**
	 * Reads the city again on every call, so it picks up a change made in SelectCityActivity once
	 * the fragment resumes.
	 */
	public final void refreshCityText() {
		cityText.setText(LocationManager.getInstance().currentLocation
				.getCity());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refreshCityText();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast requires the host to be a HomeFragmentActivity.
		menuItems.get(position).onClick((HomeFragmentActivity) activity);
	}
}
