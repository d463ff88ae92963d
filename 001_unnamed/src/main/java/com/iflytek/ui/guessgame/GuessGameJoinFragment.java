/*
 * Shows the join page of the guess game, a single button whose clicks go to JoinClickListener;
 * getJoinButton exposes it to other classes.
 */
package com.iflytek.ui.guessgame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import unnamed.JoinClickListener;

public class GuessGameJoinFragment extends GuessGameBaseFragment {

	private ImageButton joinButton;

	public static ImageButton getJoinButton(GuessGameJoinFragment fragment) {
		return fragment.joinButton;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.guess_game_join;
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		joinButton = (ImageButton) root.findViewById(R.id.join);
		joinButton.setOnClickListener(new JoinClickListener(this));
	}

	@Override
	protected final String getPageName() {
		return "我要参与";
	}
}
