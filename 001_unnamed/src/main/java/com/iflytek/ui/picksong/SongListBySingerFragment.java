package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 某个歌手的歌曲（参数见 SongListBySingerActivity）
 */
public class SongListBySingerFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.song_list_singer;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "歌手的歌";
	}
}
