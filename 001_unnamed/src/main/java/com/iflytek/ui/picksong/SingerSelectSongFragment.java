/*
 * Opens a singer list for one of three type views: onClick passes the tapped view's label as
 * "search_singer_type" to a new SearchSingerFragment and puts that fragment into the parent.
 */
package com.iflytek.ui.picksong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.iflytek.xmmusic.R;

/**
 * 按歌手点歌: the singer types (men, women, groups); a tapped type opens its singers
 * (SearchSingerFragment, singerList by type) in the parent container.
 */
public class SingerSelectSongFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.singer_select_song_fragment;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		contentView.findViewById(R.id.singer_men).setOnClickListener(this);
		contentView.findViewById(R.id.singer_women).setOnClickListener(this);
		contentView.findViewById(R.id.singer_group).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		// Every clicked view must be a TextView, and its shown text, not its id, is the type sent,
		// so changing the labels changes the search.
		args.putString("search_singer_type", ((TextView) v).getText().toString());
		SearchSingerFragment fragment = new SearchSingerFragment();
		// The new fragment is handed to the parent, which must be a ContainerFragment for the cast
		// below to succeed.
		fragment.setArguments(args);
		((ContainerFragment) getParentFragment()).setContentFragment(fragment);
	}

	@Override
	public String getPageName() {
		return "歌手点歌";
	}
}
