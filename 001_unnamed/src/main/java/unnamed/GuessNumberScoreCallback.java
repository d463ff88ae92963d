/*
 * First step of a two-request chain. A successful response supplies record, song and game ids,
 * which go with the fragment's selected number into a GuessScoreData request handled by
 * createSongCallback. The chain ends here on error or when the activity is finishing, and only in
 * those cases is the progress dialog dismissed in this class. isAlive delegates to isGameReady.
 */
package unnamed;

import com.iflytek.data.guessgame.GuessScoreData;
import com.iflytek.data.guessgame.NowSongData.NowSongResultObj;
import com.iflytek.ui.guessgame.GuessNumberFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GuessNumberScoreCallback implements ResponseCallback
{
	private GuessNumberFragment numberFragment;
	private LoadingDialogHelper progress;

	public GuessNumberScoreCallback(GuessNumberFragment fragment,
			LoadingDialogHelper progress)
	{
		this.numberFragment = fragment;
		this.progress = progress;
	}

	@Override
	public void onSuccess(Object data, BaseResultJson result)
	{
		NowSongResultObj nowSong = (NowSongResultObj) data;

		// The dialog is passed on to the song callback; when the activity is finishing, it is
		// dismissed here instead.
		if (!numberFragment.activity.isFinishing())
		{
			new GuessScoreData("guessscoreservice",
					nowSong.recordId,
					GuessNumberFragment.getSelectedNumber(numberFragment),
					nowSong.songId, nowSong.gameId)
					.executeAsync(GuessNumberFragment
							.createSongCallback(numberFragment,
									progress));
		}
		else
		{
			progress.dismiss();
		}
	}

	@Override
	public void onError(BaseResultJson result)
	{
		progress.dismiss();
		// An empty server message falls back to the generic request-error string, so the user
		// still gets some feedback.
		if (KtvHelper.isEmptyString(result.message))
		{
			FaceUtils
					.showToastResource(R.string.guessgame_request_error);
		}
		else
		{
			FaceUtils.showToast(result.message);
		}

	}

	@Override
	public boolean isAlive()
	{
		return GuessNumberFragment.isGameReady(numberFragment);
	}
}
