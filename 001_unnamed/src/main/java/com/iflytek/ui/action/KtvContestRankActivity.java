/*
 * Shows one contest's ranking in a pull-to-refresh list backed by ContestRankSource, using the
 * contest code from the launch extras. Loaded pages reach onDataLoaded, which picks the empty-list
 * hint. Tapping a ranked user opens that user's centre page.
 */
package com.iflytek.ui.action;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ContestRankItem;
import unnamed.ContestRankSource;

/**
 * 比赛排行榜界面
 * 
 */
public class KtvContestRankActivity extends AbsRefreshListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Null when the activity starts without extras, and passed unchanged to the rank source.
	 */
	private String contestCode;

	@Override
	protected void onCreate() {
		setContentView(R.layout.song_list_activity);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
			contestCode = bundle.getString("contestCode");
	}

	@Override
	protected void initViews() {
		super.initViews();
		title.setText(R.string.ktv_contest_rank_title);
	}

	@Override
	protected void initParams() {
		// The title bar has no right action on this screen.
		rightButton.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loads only while the list is empty; resuming with data keeps the current ranking.
		// setRefreshing only shows the indicator, so the first page is requested here.
		if( listAdapter.getCount() == 0)
		{
			refreshListView.setRefreshing();
			adapterFactory.refresh();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContestRankItem rankItem = (ContestRankItem) parent.getItemAtPosition(position);
		// Rows whose uid is 0 or 1 open nothing; every other uid opens the user centre.
		if (rankItem.contestRank.uid != 1 && rankItem.contestRank.uid != 0)
			TaUserCenterActivity.start(this, rankItem.contestRank.uid);
	}

	@Override
	protected final void onDataLoaded(BaseResultJson result) {
		hintView.showHint(result.code, listAdapter.getCount(), R.string.hint_ktv_contest_rank_empty);
	}

	@Override
	protected final void initContentViews() {
		// Binds the list to this contest's ranking; loaded pages come back through
		// createLoadCallback.
		adapterFactory = new ContestRankSource(contestCode, this, createLoadCallback());
	}
	
	
	@Override
	protected String getTagForSunFlower() {
		return "赛况界面";
	}
}
