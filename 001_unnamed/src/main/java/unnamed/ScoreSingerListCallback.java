/*
 * Fills the score fragment's list with singers from one page of results. isSuccess parses the list
 * body and appends one SingerItem per SingerInfo, returning true only when at least one singer
 * arrived. onResult clears loading, hides the progress bar, and updates the hint and footer views
 * from the page, code and item count. It then advances the page on success and refreshes the
 * adapter.
 */
package unnamed;

import android.view.View;
import com.iflytek.ui.picksong.SelectSongScoreFragment;
import com.iflytek.ui.picksong.SongListBySingerFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.Iterator;
import java.util.List;

public final class ScoreSingerListCallback implements HttpResultCallback
{
    private SelectSongScoreFragment fragment;
    
    public ScoreSingerListCallback(final SelectSongScoreFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onResult(final BaseResultJson baseResultJson, final boolean b, final Object o) {
        SelectSongScoreFragment.clearLoading(this.fragment, false);
        this.fragment.progressBar.setVisibility(View.GONE);
        // The hint and the footer both read the page before nextPage below runs, together with the
        // current item count.
        SelectSongScoreFragment.getHintView(this.fragment).showState(SongListBySingerFragment.class, SelectSongScoreFragment.getPage(this.fragment), 0, baseResultJson.code, SelectSongScoreFragment.getItems(this.fragment).size());
        MoreBgView.setState(this.fragment.footerView, SelectSongScoreFragment.getListView(this.fragment), SelectSongScoreFragment.getAdapter(this.fragment), SelectSongScoreFragment.getPage(this.fragment), baseResultJson.code, SelectSongScoreFragment.getItems(this.fragment).size());
        if (b) {
            SelectSongScoreFragment.nextPage(this.fragment);
        }
        SelectSongScoreFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
    
    @Override
    public final boolean isSuccess(final BaseResultJson baseResultJson) {
        // A null reply, a missing body and an empty list all return false. Items are added here,
        // as a side effect of the check itself.
        if (baseResultJson != null) {
            final List listBody = baseResultJson.getListBody(SingerInfo.class);
            if (listBody != null && listBody.size() != 0) {
                final Iterator iterator = listBody.iterator();
                while (iterator.hasNext()) {
                    final SingerItem element = new SingerItem(SelectSongScoreFragment.getHostActivity(this.fragment));
                    element.singer = (SingerInfo)iterator.next();
                    SelectSongScoreFragment.getItems(this.fragment).add(element);
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean isCancelled() {
        return SelectSongScoreFragment.isStateActive(this.fragment);
    }
}
