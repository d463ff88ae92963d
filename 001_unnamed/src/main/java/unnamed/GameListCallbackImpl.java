/*
 * Turns the reply to the room's game list request into rows. On success, each game becomes a
 * GameListItem and the adapter's data is replaced as a whole. On error, the rows already held
 * stay. Both paths first end the loading display and then let the hint view show a state built
 * from the result code and the row count.
 */
package unnamed;

import android.view.View;

import com.iflytek.data.guessgame.GameListData;
import com.iflytek.ui.fragment.menu.BoxGameListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the room's game list, which comes in one piece, in place of the previous one.
 */
public final class GameListCallbackImpl implements ResponseCallback<List<GameListData.Game>> {
    private BoxGameListFragment fragment;

    public GameListCallbackImpl(BoxGameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(List<GameListData.Game> games, BaseResultJson resultJson) {
        finishLoading();
        ListItemAdapter<GameListItem> adapter = BoxGameListFragment.getAdapter(fragment);
        List<GameListItem> items = new ArrayList<GameListItem>();
        // A null game list is treated like an empty one, so the adapter is cleared and the hint
        // gets a count of 0.
        if (games != null) {
            for (GameListData.Game game : games) {
                items.add(new GameListItem(adapter, fragment.activity, game));
            }
        }
        adapter.setData(items);
        BoxGameListFragment.getHintView(fragment).showState(BoxGameListFragment.class, 1, 1,
                resultJson.code, items.size());
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        finishLoading();
        // On error, the rows from the last successful load stay in place, so the hint is given
        // their count rather than zero.
        BoxGameListFragment.getHintView(fragment).showState(BoxGameListFragment.class, 1, 1,
                resultJson.code, BoxGameListFragment.getAdapter(fragment).getCount());
    }

    @Override
    public final boolean isAlive() {
        return fragment.detached;
    }

    /**
     * This runs first on both paths, so the progress view and the pull-to-refresh header stop even
     * when the reply is an error.
     */
    private void finishLoading() {
        fragment.progressView.setVisibility(View.GONE);
        BoxGameListFragment.getRefreshListView(fragment).stopRefresh();
    }
}
