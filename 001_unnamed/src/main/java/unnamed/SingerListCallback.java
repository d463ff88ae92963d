/*
 * Appends one page of singers to the score-selection list. isSuccess adds a SingerItem per singer
 * straight into activity.songs, so the items are in the list before onResult runs. onResult clears
 * the loading state, refreshes the hint and footer from the page, the code and the song count, and
 * on success moves to the next page and redraws.
 */
package unnamed;

import android.view.View;
import com.iflytek.xmmusic.activitys.SelectSongScoreActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.List;

public final class SingerListCallback implements HttpResultCallback {
    private SelectSongScoreActivity activity;

    public SingerListCallback(SelectSongScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        boolean success = false;
        if (json != null) {
            List<SingerInfo> singerList = json.getListBody(SingerInfo.class);
            // A missing or empty list counts as failure and adds nothing.
            if (singerList != null && singerList.size() != 0) {
                for (SingerInfo info : singerList) {
                    SingerItem item = new SingerItem(activity.context);
                    item.singer = info;
                    activity.songs.add(item);
                }
                success = true;
            }
        }

        return success;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        SelectSongScoreActivity.resetLoading(activity, false);
        activity.moreBar.setVisibility(View.GONE);
        // The hint and footer receive the page number before nextPage runs, that is, the page just
        // requested.
        SelectSongScoreActivity.getHintView(activity).updateHint(SelectSongScoreActivity.class,
                SelectSongScoreActivity.getPage(activity), 0, result.code, activity.songs.size());
        MoreBgView.setState(activity.moreView, SelectSongScoreActivity.getListView(activity),
                SelectSongScoreActivity.getSongAdapter(activity),
                SelectSongScoreActivity.getPage(activity), result.code, activity.songs.size());
        // The page moves on only on success, so after a failed load the page number is unchanged.
        if (success) {
            SelectSongScoreActivity.nextPage(activity);
            SelectSongScoreActivity.getSongAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
