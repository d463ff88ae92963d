/*
 * Entry activity of the guess-number game. It reads a GameDataBundle from the launching intent
 * under the class-name key and copies it into savedArgs for the fragments. It then picks the first
 * screen by gameEntrance: 0 opens GuessNumberFragment, 1 opens GuessGameStatusFragment, and any
 * other value shows nothing and leaves savedArgs unset. A RESULT_OK result for request code 10000
 * switches to the status screen.
 */
package com.iflytek.ui.guessgame;

import android.content.Intent;
import android.os.Bundle;

import com.iflytek.data.guessgame.GameDataBundle;

public class GuessGameMainActivity extends GuessGameBaseActivity {

	private GameDataBundle gameData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present; with none, reading gameEntrance throws.
		gameData = (GameDataBundle) getIntent().getSerializableExtra(
				GameDataBundle.class.getName());
		Bundle savedInstanceState2 = new Bundle();
		savedInstanceState2.putSerializable(GameDataBundle.class.getName(),
				gameData);
		switch (gameData.gameEntrance) {
		case 0:
			savedArgs = savedInstanceState2;
			showFragment(GuessNumberFragment.class, R.id.guess_game_home_container,
					getSupportFragmentManager());
			break;
		case 1:
			savedArgs = savedInstanceState2;
			showFragment(GuessGameStatusFragment.class, R.id.guess_game_home_container,
					getSupportFragmentManager());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 10000:
				showFragment(GuessGameStatusFragment.class, R.id.guess_game_home_container,
						getSupportFragmentManager());
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected final String getPageName() {
		return "猜数字游戏界面";
	}
}
