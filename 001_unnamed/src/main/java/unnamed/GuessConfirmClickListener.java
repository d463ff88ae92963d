package unnamed;

import android.view.View;

import com.iflytek.data.guessgame.NowSongData;
import com.iflytek.ui.guessgame.GuessGameConfirmActivity;

/**
 * Yes and no buttons of the guess game confirm screen. Yes asks for the song playing now in the
 * current room and opens the game once it answers; no closes the screen.
 */
public final class GuessConfirmClickListener implements View.OnClickListener {
	private GuessGameConfirmActivity activity;

	public GuessConfirmClickListener(GuessGameConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view == GuessGameConfirmActivity.getYesButton(activity)) {
			LoadingDialogHelper loadingDialog = new LoadingDialogHelper(activity);
			loadingDialog.setMessage(activity.getString(R.string.process_prompt_loaddata));
			loadingDialog.show();
			NowSongData request = new NowSongData("nowSong", UserSession.currentRoom.ktvCode,
					UserSession.currentRoom.roomCode);
			request.executeAsync(GuessGameConfirmActivity.createRequest(activity, request, loadingDialog));
		} else if (view == GuessGameConfirmActivity.getNoButton(activity)) {
			GuessGameConfirmActivity.createCallback(activity).onClick(view, 0);
		}
	}
}
