/*
 * List fragment for the fight-song screen. It loads arenas through a BatchPkArenaRequest and a
 * FightSongListLoader, then lets FightSongListPresenter render the loader's entity into the base
 * class adapter. setupListView must run first: it creates the loader, its listeners, the presenter
 * and the footer, and registers on both event buses. Bus events from list rows and pk status
 * changes become confirm dialogs, quit tasks, user-page navigation or presenter calls. onDestroy
 * unregisters and stops the loader's thread.
 */
package com.iflytek.fightsong;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.fightsong.msg.FightSongListChangeEntity;
import com.iflytek.fightsong.msg.PkStatusChangeMsg;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ArenaHolder;
import unnamed.ArenaListAdapter;
import unnamed.AppComponent;
import unnamed.ListItemAdapter;
import unnamed.BatchPkArenaRequest;
import unnamed.FightSongListFragmentListener;
import unnamed.FightSongListLoader;
import unnamed.FightSongListPresenter;
import unnamed.JoinArenaClickListener;
import unnamed.KtvHelper;
import unnamed.ListClearListener;
import unnamed.MenuButtonView;
import unnamed.PkQuitTask;
import unnamed.RemoveArenaClickListener;
import unnamed.ResultSource;
import unnamed.UserSession;

public class FightSongListFragment extends ListViewFragment {

    private MenuButtonView footer;

    /**
     * Static accessors for helper classes outside this fragment; the footer and the presenter are
     * null until setupListView has run.
     */
    public static MenuButtonView getFooter(FightSongListFragment fragment) {
        return fragment.footer;
    }

    public static ListItemAdapter getPageRequest(FightSongListFragment fragment) {
        return fragment.adapter;
    }

    public static FightSongListPresenter getAdapter(FightSongListFragment fragment) {
        return fragment.adapter3;
    }

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listView) {
        PullToRefreshListView listView2 = (PullToRefreshListView) listView;
        // The host must be a FightSongListActivity, or this cast fails.
        activity2 = (FightSongListActivity) activity;
        // The loader wraps the base adapter and gets status and clear listeners that point back to
        // this fragment.
        loader = new FightSongListLoader(adapter, this);
        loader.statusListener = new FightSongListFragmentListener(this);
        loader.clearListener = new ListClearListener(this);
        // Asks the base list to refresh as soon as it starts.
        refreshOnStart = true;

        adapter3 = new FightSongListPresenter(activity2, loader);
        footer = new MenuButtonView(activity, adapter3);

        // The footer is attached to the inner ListView and starts hidden.
        listView2.getRefreshableView().addFooterView(footer.rootView);
        footer.hide();

        // Registered on both buses; the two unregister calls in onDestroy undo this.
        AppComponent.getInstance().eventBus.register(this);

        // Sets a transparent background and a fully transparent divider drawable.
        listView.setBackgroundColor(0);
        listView2.getRefreshableView().setDivider(new ColorDrawable(0x00000000));

        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter2, List entityList, boolean pullToBottom, BaseResultJson requestResult) {
        // entityList and adapter2 are ignored. The presenter renders loader.fightSongEntity into
        // this fragment's own adapter.
        adapter3.renderEntity(loader.fightSongEntity, requestResult, adapter);
    }

    @Override
    protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
    }

    @Override
    protected final void onPageChanged(int pageNo, ListItemAdapter adapter) {
    }

    @Override
    protected final ApiRequest<List<ArenaListAdapter>> createDataSource() {
        return new BatchPkArenaRequest();
    }

    @Override
    protected final ResultSource<List<ArenaListAdapter>> createDataProxy() {
        return loader;
    }

    @Override
    protected final HintView createHintView(View contentView, LayoutInflater inflater) {
        // Reuses the activity's HintView, which the activity assigns in initViews before
        // committing this fragment.
        return activity2.hintView;
    }

    public FightSongListPresenter adapter3;

    @Override
    protected final void onPreload() {
        super.onPreload();
        // A pull-down puts the loader back on page 1 before the refresh.
        loader.reset();
    }

    private FightSongListLoader loader;

    @Override
    protected final String getPageName() {
        return "斗歌列表";
    }

    private FightSongListActivity activity2;

    /**
     * A list-change event asks the presenter to load again.
     */
    public void onEventMainThread(FightSongListChangeEntity msg) {
        adapter3.setLoading(true);
    }

    /**
     * When isUserInArena is true, a confirmation dialog appears and JoinArenaClickListener acts
     * only if the user confirms. Otherwise a PkQuitTask for the arena's number starts at once,
     * with no dialog.
     */
    public void onEventMainThread(ArenaList arena) {
        FightSongListPresenter pre = adapter3;
        if (pre.isUserInArena(arena)) {
            KtvHelper.showDialogFull(pre.activity,
                    "确定切换至该斗歌吗?",
                    null,
                    "确定",
                    "取消",
                    new JoinArenaClickListener(pre, arena),
                    null);
        } else {
            new PkQuitTask(pre.activity, arena.getArenaNo()).execute();
        }
    }

    public void onEventMainThread(PkStatusChangeMsg msg) {
        adapter3.handlePkStatus(msg, adapter);
    }

    /**
     * Always asks for confirmation; the arena number is captured now and passed to
     * RemoveArenaClickListener.
     */
    public void onEventMainThread(ArenaHolder arenaHolder) {
        FightSongListPresenter pre = adapter3;
        String arenaNo = arenaHolder.arena.getArenaNo();
        KtvHelper.showDialogFull(pre.activity,
                "确定取消该斗歌吗?",
                null,
                "确定",
                "取消",
                new RemoveArenaClickListener(pre, arenaNo),
                null);
    }

    //点击用户 跳转到用户的主页
    public void onEventMainThread(Users user) {
        // An id equal to the current user's uid is ignored, so tapping yourself opens nothing.
        if (user.getUserId() == UserSession.currentUser.uid) {
            return;
        }
        TaUserCenterActivity.start(activity, user.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppComponent.getInstance().eventBus.unregister(this);
        KtvApplication.getInstance().eventBus.unregister(this);

        // Clearing running and interrupting loadThread lets the loader's background work end after
        // the view is gone; the null check covers a loader that never started a thread.
        loader.running = false;
        if (loader.loadThread != null) {
            loader.loadThread.interrupt();
        }
    }
}
