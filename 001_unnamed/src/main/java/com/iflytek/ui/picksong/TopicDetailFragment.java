/*
 * Shows the songs of one topic in the shared list screen. The topic id is read from the fragment
 * arguments and used to build the TopicDetailRequest that the base ListViewFragment uses as its
 * data source. The paging, filling and item-click hooks are left empty, so those steps get no
 * extra handling in this class.
 */
package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.selectsong.TopicSongItem;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.TopListSongCategory;
import unnamed.TopicDetailRequest;

/**
 * 专题的歌曲（参数 "topicID"、"topicName"、"topicPic"）: the topic's songs (topicDetail), each
 * with its order button, as on the topic pages of the song page.
 */
public class TopicDetailFragment extends ListViewFragment {

	private int topicId;

	@Override
	public int getLayoutId() {
		return R.layout.topic_detail_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		// Read before super.initContentView so topicId is already set when the base class setup
		// runs. A missing "topicID" argument gives 0, the default of getInt.
		topicId = getArguments().getInt("topicID");
		super.initContentView(contentView, inflater);
	}

	@Override
	protected ApiRequest<List<TopicSongItem>> createDataSource() {
		// The same topic id goes both into the request and into the category of each song.
		return AppUtils.resolveCall(new TopicDetailRequest(topicId, activity, new TopListSongCategory(topicId)));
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
		return "专题歌曲";
	}
}
