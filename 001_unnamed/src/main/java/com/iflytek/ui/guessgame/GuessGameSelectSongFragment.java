/*
 * Guess-game page with two image buttons, each given its own SelectSongClickListener bound to this
 * fragment. The static accessors let other classes reach both buttons and the host activity held
 * by BaseFragment.
 */
package com.iflytek.ui.guessgame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.iflytek.ui.base.BaseFragmentActivity;

import unnamed.SelectSongClickListener;

public class GuessGameSelectSongFragment extends GuessGameBaseFragment {

	private ImageButton recordButton;
	private ImageButton scoreButton;

	public static ImageButton getRecordButton(GuessGameSelectSongFragment fragment) {
		return fragment.recordButton;
	}

	public static BaseFragmentActivity getHostActivity(GuessGameSelectSongFragment fragment) {
		return fragment.activity;
	}

	public static ImageButton getScoreButton(GuessGameSelectSongFragment fragment) {
		return fragment.scoreButton;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.guess_game_select_song;
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		recordButton = (ImageButton) root.findViewById(R.id.select_song);
		recordButton.setOnClickListener(createClickListener());
		scoreButton = (ImageButton) root.findViewById(R.id.refreshBtn);
		scoreButton.setOnClickListener(createClickListener());
	}

	private View.OnClickListener createClickListener() {
		return new SelectSongClickListener(this);
	}

	@Override
	protected final String getPageName() {
		return "点首唱评歌曲";
	}
}
