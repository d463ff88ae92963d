/*
 * Splash screen of the guess game: it shows its layout and, one second later, runs SplashRunnable
 * on a Handler created on the main thread. Every key press, back included, is consumed, so keys
 * cannot dismiss the splash.
 */
package com.iflytek.ui.guessgame;

import android.os.Handler;
import android.view.KeyEvent;

import com.iflytek.xmmusic.activitys.BaseActivity;

import unnamed.SplashRunnable;

public class GuessGameSplashActivity extends BaseActivity {

	@Override
	protected void onCreate() {
		setContentView(R.layout.guess_game_splash);
		new Handler().postDelayed(new SplashRunnable(this), 1000);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	protected String getTagForSunFlower() {
		return "猜数字游戏启动界面";
	}
}
