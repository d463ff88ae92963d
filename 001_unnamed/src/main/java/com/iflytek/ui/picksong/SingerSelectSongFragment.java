package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 按歌手点歌
 */
public class SingerSelectSongFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.singer_select_song_fragment;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "歌手点歌";
	}
}
