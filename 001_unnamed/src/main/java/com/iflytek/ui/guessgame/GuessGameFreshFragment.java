/*
 * Shows the already-bet page with a refresh button whose clicks go to FreshClickListener;
 * getDoneButton exposes that button to other classes.
 */
package com.iflytek.ui.guessgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.iflytek.data.guessgame.entity.GuessGameResultObj;

import unnamed.FreshClickListener;

public class GuessGameFreshFragment extends GuessGameBaseFragment {

	private ImageButton doneButton;

	public static ImageButton getDoneButton(GuessGameFreshFragment fragment) {
		return fragment.doneButton;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.guess_game_already_bet;
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		doneButton = (ImageButton) root.findViewById(R.id.refreshBtn);
		doneButton.setOnClickListener(new FreshClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reads the host's savedArgs, so the host must fill them before this runs, as
		// GuessGameMainActivity does for its two entry cases.
		activity10.savedArgs.get(GuessGameResultObj.class.getName());
	}

	@Override
	protected final String getPageName() {
		return "已下注";
	}
}
