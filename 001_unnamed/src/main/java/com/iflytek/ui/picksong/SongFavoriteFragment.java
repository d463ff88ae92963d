/*
 * Shows the favorite-songs layout; initContentView binds nothing, so no songs are loaded by this
 * code.
 */
package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 收藏的歌曲
 */
public class SongFavoriteFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.favorite_song_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "收藏的歌";
	}
}
