/*
 * Lists the songs of a custom contest at one KTV. ContestSongSource loads them page by page using
 * the contest and KTV codes from the launch extras. Tapping a song opens the contest menu for that
 * song.
 */
package com.iflytek.ui.action;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ContestSongSource;
import unnamed.KtvHelper;
import unnamed.PlainSongItem;

/**
 * 点播歌曲界面
 * 
 */
public class KtvContestSongActivity extends AbsRefreshListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private String contestCode;
	private String ktvCode;

	@Override
	protected void onCreate() {
		setContentView(R.layout.song_list_activity);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
		{
			// Both codes stay null when the activity starts without extras, and they are passed to
			// the song source as they are.
			contestCode = bundle.getString("contestCode");
			ktvCode = bundle.getString("ktvCode");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		title.setText(R.string.ktv_contest_song_title);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		rightButton.setVisibility(View.GONE);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loads only while the list is empty, so resuming keeps the loaded songs. setRefreshing
		// only shows the indicator, so the first page is requested here.
		if(listAdapter.getCount() == 0)
		{
			refreshListView.setRefreshing();
			adapterFactory.refresh();
		}
	}

	@Override
	protected final void onDataLoaded(BaseResultJson result) {
		// The empty-song hint shows only when no rows loaded or the result code reports a failure.
		hintView.showHint(result.code, listAdapter.getCount(), R.string.hint_ktv_contest_song_empty);
	}

	@Override
	protected final void initContentViews() {
		adapterFactory = new ContestSongSource(contestCode, ktvCode, this, createLoadCallback());
	}
	
	
	@Override
	protected String getTagForSunFlower() {
		return "参赛歌曲界面";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position includes list headers, so the header count is subtracted to index the
		// data; with one header, position 3 is data item 2.
		PlainSongItem songItem=(PlainSongItem) adapterFactory.getData().getItem(position - listView.getHeaderViewsCount());
		KtvHelper.showContestMenu(this, songItem.getSong(), null);
	}
}
