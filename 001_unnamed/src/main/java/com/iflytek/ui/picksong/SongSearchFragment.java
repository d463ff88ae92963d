package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 输入文字搜索歌曲
 */
public class SongSearchFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.song_search_edit;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "搜索歌曲";
	}
}
