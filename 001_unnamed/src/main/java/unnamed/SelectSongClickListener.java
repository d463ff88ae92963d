package unnamed;

import android.view.View;

import com.iflytek.reqsong.category.ReqScoreCategory;
import com.iflytek.selectsong.SelectSongMainActivity;
import com.iflytek.ui.guessgame.GuessGameSelectSongFragment;
import com.iflytek.xmmusic.activitys.SelectSongScoreActivity;

/**
 * The guess game's two song buttons: the record button opens the song picker, the score button
 * the list of songs that can be scored.
 */
public final class SelectSongClickListener implements View.OnClickListener {
	private GuessGameSelectSongFragment fragment;

	public SelectSongClickListener(GuessGameSelectSongFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (v == GuessGameSelectSongFragment.getRecordButton(fragment)) {
			SelectSongMainActivity.start(GuessGameSelectSongFragment.getHostActivity(fragment));
		} else if (v == GuessGameSelectSongFragment.getScoreButton(fragment)) {
			SelectSongScoreActivity.start(GuessGameSelectSongFragment.getHostActivity(fragment), new ReqScoreCategory());
		}
	}
}
