/*
 * Confirmation screen of the guess-number game, built on BaseActivity's hooks: onCreate sets the
 * layout and initViews wires the yes and no buttons to GuessConfirmClickListener. The static
 * methods supply related classes with the two buttons and the isFinish flag. They also build a
 * ConfirmRequestCallback for a NowSongData request shown with a loading dialog, and a
 * ConfirmDialogListener bound to this activity. initParams and initListeners do nothing.
 */
package com.iflytek.ui.guessgame;

import android.view.View;
import android.widget.ImageButton;

import com.iflytek.data.guessgame.NowSongData;
import com.iflytek.xmmusic.activitys.BaseActivity;

import unnamed.GuessConfirmClickListener;
import unnamed.ConfirmDialogListener;
import unnamed.ConfirmRequestCallback;
import unnamed.IndexedClickListener;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;

public class GuessGameConfirmActivity extends BaseActivity {

	private ImageButton yesButton, noButton;

	public static ImageButton getYesButton(GuessGameConfirmActivity activity) {
		return activity.yesButton;
	}

	public static ImageButton getNoButton(GuessGameConfirmActivity activity) {
		return activity.noButton;
	}

	public static boolean isFinished(GuessGameConfirmActivity activity) {
		return activity.isFinish;
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.guess_game_confirm);
	}

	@Override
	protected void initViews() {
		yesButton = (ImageButton) findViewById(R.id.jumpBtn);
		// Each button gets its own GuessConfirmClickListener instance bound to this activity.
		yesButton.setOnClickListener(createClickListener()); 
		noButton = (ImageButton) findViewById(R.id.goGuessBtn);
		noButton.setOnClickListener(createClickListener());
	}

	private View.OnClickListener createClickListener() {
		return new GuessConfirmClickListener(this);
	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void initListeners() {

	}

	/**
	 * The callback receives the activity, then the loading dialog, then the NowSongData request,
	 * an order that differs from this method's parameters.
	 */
	public static ResponseCallback createRequest(GuessGameConfirmActivity activity,
			NowSongData request, final LoadingDialogHelper loadingDialog) {
		return new ConfirmRequestCallback(activity, loadingDialog, request);
	}

	public static IndexedClickListener createCallback(GuessGameConfirmActivity activity) {
		return new ConfirmDialogListener(activity);
	}

	@Override
	protected String getTagForSunFlower() {
		return "猜数字游戏确认界面";
	}
}
