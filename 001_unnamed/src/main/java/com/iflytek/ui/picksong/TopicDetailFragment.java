package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 专题的歌曲（参数 "topicId"、"topicName"、"topicPic"）
 */
public class TopicDetailFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.topic_detail_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "专题歌曲";
	}
}
