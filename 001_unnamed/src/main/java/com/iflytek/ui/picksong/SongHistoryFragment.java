package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 唱过的歌曲
 */
public class SongHistoryFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.song_history;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "唱过的歌";
	}
}
