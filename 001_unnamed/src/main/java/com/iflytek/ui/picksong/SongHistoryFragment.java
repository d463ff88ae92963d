package com.iflytek.ui.picksong;

import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.HistorySongCategory;
import unnamed.HistorySongItem;
import unnamed.SongHistoryRequest;

/**
 * 唱过的歌曲: the user's song history (songHistory) with how often each song was sung and its
 * order button, as on the history page of the song page.
 */
public class SongHistoryFragment extends ListViewFragment {

	@Override
	public int getLayoutId() {
		return R.layout.song_history;
	}

	@Override
	protected ApiRequest<List<HistorySongItem>> createDataSource() {
		return AppUtils.resolveCall(new SongHistoryRequest(activity, new HistorySongCategory()));
	}

	@Override
	protected void setupListView(PullToRefreshAdapterViewBase listView) {
	}

	@Override
	protected void onPageChanged(int page, ListItemAdapter adapter) {
	}

	@Override
	protected void fillAdapter(ListItemAdapter adapter, List list, boolean refresh, BaseResultJson result) {
	}

	@Override
	protected void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
	}

	@Override
	public String getPageName() {
		return "唱过的歌";
	}
}
