/*
 * Lists contests for one KTV or for the nearby-actions menu in a pull-to-refresh list. onAttach
 * reads the KTV code and the entry point from the fragment arguments. ContestListSource uses them
 * to load pages and reports back through the load callback into onDataLoaded. Tapping a row opens
 * the contest detail screen with that contest's number and KTV code.
 */
package com.iflytek.ui.action;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.data.action.IActionEntrance;
import com.iflytek.ui.fragment.menu.EMenuTags;
import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ContestListItem;
import unnamed.ContestListSource;
import unnamed.MenuTagStore;

/**
 * 每个ktv的比赛Fragment
 * 
 * 
 */
public class KtvContestFragment extends AbsRefreshListFragment {

	/**
	 * Selects the empty-list hint in onDataLoaded: KTV_DETAIL gets the KTV-specific text, and any
	 * other value, including null, gets the nearby-actions text.
	 */
	private IActionEntrance actionEntrance;
	private String ktvCode;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle bundle = getArguments();
		// Without arguments both fields stay null and are handed to the list source as null.
		if (bundle != null) {
			ktvCode = bundle.getString("ktvCode");
			actionEntrance = (IActionEntrance) bundle.getSerializable("ktvActionEntrance");
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ktv_contest_fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending menu tag forces one refresh and is consumed. Otherwise loading happens only
		// while the list is empty, so returning to a filled list keeps its content. setRefreshing
		// only shows the indicator, so the first page is requested here.
		if (MenuTagStore.getInstance().consumeTagFlag(EMenuTags.TAG_NEARBY_ACTION_CONTEST)) {
			refreshListView.setRefreshing();
			adapterFactory.refresh();
		}
		else if (listAdapter.getCount() == 0) {
			refreshListView.setRefreshing();
			adapterFactory.refresh();
		}
	}

	@Override
	protected final void initContentViews() {
		// Captures ktvCode and actionEntrance as onAttach read them.
		adapterFactory = new ContestListSource(ktvCode, actionEntrance,this, createLoadCallback());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContestListItem item = (ContestListItem)parent.getItemAtPosition(position);
		// contestNo is passed as the contestCode that the detail screen requests.
		KtvContestDetailActivity.start(activity, item.contest.contestNo,item.contest.ktvCode);
	}

	@Override
	protected final void onDataLoaded(BaseResultJson result) {
		if(actionEntrance == IActionEntrance.KTV_DETAIL)
			hintView.showHint(result.code, listAdapter.getCount(), R.string.hint_ktv_contest_empty);
		else
			hintView.showHint(result.code, listAdapter.getCount(), R.string.hint_nearby_action_contest_empty);
	}

	@Override
	protected final String getPageName() {
		return "比赛活动列表";
	}
}
