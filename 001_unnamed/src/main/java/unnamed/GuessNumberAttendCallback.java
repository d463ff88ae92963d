/*
 * Handles a guess-number response. On success, it writes the participant count into the fragment's
 * hint text through a formatted string resource. Errors show the server message as a toast.
 * isAlive reports whether the fragment's game has started.
 */
package unnamed;

import com.iflytek.data.guessgame.NowSongData.NowSongResultObj;
import com.iflytek.ui.guessgame.GuessNumberFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GuessNumberAttendCallback implements ResponseCallback
{

	private GuessNumberFragment numberFragment;

	public GuessNumberAttendCallback(GuessNumberFragment fragment)
	{
		this.numberFragment = fragment;
	}

	@Override
	public void onSuccess(Object data, BaseResultJson result)
	{
		NowSongResultObj nowSong2 = (NowSongResultObj) data;
		// The hint is left untouched while the activity is finishing.
		if (!numberFragment.activity.isFinishing())
		{
			GuessNumberFragment.getHintText(numberFragment).setText(
					String.format(
							numberFragment
									.getString(R.string.guessgame_user_count),
							nowSong2.attendCount));
		}
	}

	@Override
	public void onError(BaseResultJson result)
	{
		FaceUtils.showToast(result.message);
	}

	@Override
	public boolean isAlive()
	{
		return GuessNumberFragment.isGameStarted(numberFragment);
	}
}
