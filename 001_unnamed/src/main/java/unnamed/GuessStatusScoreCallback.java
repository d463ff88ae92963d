/*
 * First step of a two-request chain on the status screen. A successful response supplies record
 * and game ids for a GuessGameResultRequest, and its callback from createSongCallback receives the
 * same progress dialog to close later. This class dismisses the dialog only when the activity is
 * finishing or the request failed. isAlive delegates to isGameReady.
 */
package unnamed;

import com.iflytek.data.guessgame.NowSongData.NowSongResultObj;
import com.iflytek.ui.guessgame.GuessGameStatusFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GuessStatusScoreCallback implements ResponseCallback
{
    private GuessGameStatusFragment statusFragment;
    private LoadingDialogHelper progress;

    public GuessStatusScoreCallback(GuessGameStatusFragment fragment,
	    LoadingDialogHelper progress)
    {
	this.statusFragment = fragment;
	this.progress = progress;
    }

    @Override
    public void onSuccess(Object data, BaseResultJson result)
    {
	NowSongResultObj nowSong = (NowSongResultObj) data;
	if (!statusFragment.activity.isFinishing())
	{
	    new GuessGameResultRequest(
		    "getscoreservice",
		    nowSong.recordId, nowSong.gameId)
		    .executeAsync(GuessGameStatusFragment.createSongCallback(
			    statusFragment, progress));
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
	// An empty message gets a generic toast, shown only while the fragment is attached, and the
	// activity is finished. A non-empty message is only shown.
	if (KtvHelper.isEmptyString(result.message))
	{
	    if (statusFragment.isAdded())
	    {
		FaceUtils
			.showToast(statusFragment
				.getString(R.string.guessgame_request_error));
	    }

	    statusFragment.activity.finish();
	}
	else
	{
	    FaceUtils.showToast(result.message);
	}
    }

    @Override
    public boolean isAlive()
    {
	return GuessGameStatusFragment.isGameReady(statusFragment);
    }

}
