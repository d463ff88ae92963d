/*
 * Song-picking screen for a chosen MV template. It lists the template's songs, allows at most one
 * to be selected, and can run a keyword search through a signed "bgSongList" request. The next
 * button commits SelectionManager and opens photo selection with the template and song ids. The
 * requesting flag lets only one request be in flight; the public static accessors let helper
 * classes (search callbacks, scroll and text listeners) read and change that flag, the page number
 * and the views.
 */
package com.iflytek.custommv.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.custommv.entity.MvSelectSongEntity;
import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.ui.custommv.selectphoto.MVSelectPhotoActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.TitleBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemAdapter;
import com.iflytek.custommv.entity.SwitchToMvFragmentEventBusMsg;
import unnamed.FaceUtils;
import unnamed.MvSelectSongFinishRunnable;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadMoreSongsListener;
import unnamed.LoadingDialog;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.MvSongSearchActionListener;
import unnamed.SearchResultCallback;
import unnamed.MvSongSearchTextWatcher;
import unnamed.SelectSongItem;
import unnamed.SelectionManager;
import unnamed.SignedRequest;
import unnamed.DateUtils;
import unnamed.UserSession;

/**
 * MV选歌界面
 */
public class MvSelectSongActivity extends TitleBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View moreLayout;
    private EditText searchEdit;
    private TextView countText;
    private Button nextButton;
    private ListView listView;
    private ListItemAdapter<SelectSongItem> songAdapter;
    private List<SelectSongItem> songs;
    private String keyword;
    private MvTemplateEntity template;
    private MvSelectSongEntity selectedSong;
    private MvSelectSongEntity previousSelected;
    /**
     * Read from the Intent in onCreate (default 1) and sent as the tid request parameter.
     */
    private int tid;

    /**
     * 页码
     */
    private int page = 1;
    /**
     * 是否已经在请求数据
     */
    private boolean requesting = false;
    /**
     * 是否正在等待搜索
     */
    private boolean pendingSearch = false;

    private LoadingDialog loadingDialog = null;

    //网络请求结果回调
    private HttpResultCallback requestCallback = new SearchResultCallback(this);

    /**
     * Holds the dialogShow value of the most recent requestSongs call, read through
     * isDialogShowing.
     */
    private boolean showDialog = false;//请求时是否显示加载框

    private Refreshable responseCallback = new LoadMoreSongsListener(this);

    /**
     * 启动MV选歌界面
     *
     * @param activity 入口Activity
     */
    public static void start(Activity activity, int tid, MvTemplateEntity template2) {
        Intent intent = new Intent(activity, MvSelectSongActivity.class);
        //传递模板
        intent.putExtra("mvTemplate", template2);
        intent.putExtra("tid", tid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_mv_song);
        // Registered here and unregistered in onDestroy, so the event handler is live only while
        // the activity exists.
        KtvApplication.getInstance().eventBus.register(this);
        tid = getIntent().getIntExtra("tid", 1);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The template comes back through getSerializable, so the object passed to start must
            // be Serializable; without extras it stays null and the next button only shows a
            // toast.
            template = (MvTemplateEntity) extras.getSerializable("mvTemplate");
        }
        initTitle();
        setTitle(getString(R.string.mv_select_song));
    }

    @Override
    protected void initViews() {
        nextButton = (Button) findViewById(R.id.btn_next);
        listView = (ListView) findViewById(R.id.list);
        // A ColorDrawable with no color together with a height of 0 removes the dividers.
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(0);
        searchEdit = (EditText) findViewById(R.id.search);
        countText = (TextView) findViewById(R.id.count);
        rightButton.setVisibility(View.GONE);

        songs = new ArrayList<SelectSongItem>();
        songAdapter = new ListItemAdapter<SelectSongItem>(songs);
        moreLayout = findViewById(R.id.layout_more);

        // Runs after songs and songAdapter exist, since bindSongs fills and attaches them.
        bindSongs();
    }

    @Override
    protected void initParams() {
        FaceUtils.initClearText(this, R.id.search, R.id.clear);
        countText.setText(R.string.search_hint);
        ScrollListener scrollListener = new ScrollListener(responseCallback);
        listView.setOnScrollListener(scrollListener);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new MvSongSearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new MvSongSearchActionListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //如果包含了头部，则bgSong的索引位置须减一
        if (listView.getHeaderViewsCount() == 1) {
            // Turns the list position into an index into songs when exactly one header is present.
            position--;
        }

        //根据位置设置歌曲的选中状态与否
        if (position >= 0) {
            KtvHelper.hideSoftInput(this);
            // Positions beyond the list, for example a footer, are ignored.
            if (position < songs.size()) {
                MvSelectSongEntity song = songs.get(position).entity;
                // Keeps at most one song selected. Example: tap A selects it; tap B selects B and
                // clears A; tap B again clears it and leaves nothing selected.
                if (song.isSelected()) {
                    song.setSelected(false);
                    selectedSong = null;
                    previousSelected = null;
                } else {
                    song.setSelected(true);
                    if (previousSelected != null) {
                        previousSelected.setSelected(false);
                    }
                    selectedSong = songs.get(position).entity;
                    previousSelected = song;
                }
                // Redraws the rows so the changed selection flags show.
                songAdapter.notifyDataSetChanged();
            }
        }
    }

    private void bindSongs() {
        // Only a template with at least one song attaches the adapter; otherwise the list gets no
        // adapter here.
        if (template != null && template.getSong() != null && template.getSong().size() > 0) {
            for (MvSelectSongEntity song : template.getSong()) {
                SelectSongItem ss = new SelectSongItem(this, song);
                songs.add(ss);
            }
            songAdapter.setData(songs);
            listView.setAdapter(songAdapter);
        }
    }

    public static ProgressBar getMoreBar(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.moreBar;
    }

    public static View getMoreLayout(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.moreView;
    }

    /**
     * likeMatching false starts a new search from page 1 and clears the selected song; true keeps
     * the current page for loading more. The dialog and views are updated even when a request is
     * already running, but a second request is not sent.
     */
    private void requestSongs(String keywordTmp, boolean dialogShow, boolean likeMatching) {
        showDialog = dialogShow;
        if (loadingDialog == null) {
            // Created once and reused; its message is set again on every call.
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage(getString(R.string.mv_loading));

        countText.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        //显示弹窗
        if (dialogShow) {
            loadingDialog.show();
        }
        //没有正在进行的请求时才发送
        if (!requesting) {
            if (!likeMatching) {
                //不是加载更多时，从第一页开始
                page = 1;
                //重置选中歌曲
                selectedSong = null;
                moreBar.setVisibility(View.GONE);
            } else {
                moreBar.setVisibility(View.VISIBLE);
            }
            keyword = keywordTmp;
            // Set before sending, so calls made before clearRequesting resets it send nothing.
            requesting = true;
            //发送请求
            SignedRequest mRequest = new SignedRequest("bgSongList");
            mRequest.putInt("page", page);
            mRequest.putString("keyword", keywordTmp);
            mRequest.putInt("tid", tid);
            if (UserSession.hasRoom()) {
                // ktvCode is added only when UserSession reports a room.
                mRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
            }
            AppServerClient.send(mRequest, requestCallback);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            searchEdit.requestFocus();
            // The search field takes focus before the soft keyboard is hidden, and
            // MvSelectSongFinishRunnable runs 100 ms later.
            DateUtils.setSoftInputShown(this, searchEdit, false);
            new Handler().postDelayed(new MvSelectSongFinishRunnable(this), 100);
        } else if (view == nextButton) {
            if (template == null) {
                FaceUtils.showToast(getString(R.string.no_model_pick));
            } else if (selectedSong == null) {
                FaceUtils.showToast("请选择一首歌曲");
            } else {
                // Reached only with both a template and a selected song. The photo screen gets the
                // template's own tid, not the tid field read from the Intent.
                SelectionManager.getInstance().commit();
                MVSelectPhotoActivity.start(this, template.getTid(), selectedSong.getBsid(), template.getMaxImageCount(), template.getMinImageCount());
            }
        }
    }

    /**
     * Any such message closes this screen. The subscription is registered in onCreate and removed
     * in onDestroy.
     */
    public void onEventMainThread(SwitchToMvFragmentEventBusMsg eventMsg) {
        // Any such message closes this screen. The subscription is registered in onCreate and removed
        // in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    @Override
    protected String getTagForSunFlower() {
        return "MV选歌界面";
    }

    public static EditText getSearchEdit(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.searchEdit;
    }

    public static void searchKeyword(MvSelectSongActivity mvSelectSongActivity, String text, boolean isFirstEnter) {
        // A fresh search from page 1; isFirstEnter decides whether the loading dialog shows.
        mvSelectSongActivity.requestSongs(text, isFirstEnter, false);
    }

    public static void searchKeywordSilently(MvSelectSongActivity mvSelectSongActivity, String text, boolean isFirstEnter, boolean refreshBySpinner) {
        // Sends with no dialog and likeMatching true, so the page and the selection are kept and
        // the more-progress bar is shown; the last two parameters are not read.
        mvSelectSongActivity.requestSongs(text, false, true);
    }

    public static boolean clearRequesting(MvSelectSongActivity mvSelectSongActivity, boolean b) {
        // Allows requestSongs to send again; the method always returns false.
        mvSelectSongActivity.requesting = false;
        return false;
    }

    public static boolean isPendingSearch(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.pendingSearch;
    }

    public static boolean setPendingSearch(MvSelectSongActivity mvSelectSongActivity, boolean isPendingSearch) {
        return mvSelectSongActivity.pendingSearch = isPendingSearch;
    }

    public static List getSongs(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.songs;
    }

    public static String getKeyword(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.keyword;
    }

    public static LoadingDialog getLoadingDialog(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.loadingDialog;
    }

    public static int getPage(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.page;
    }

    public static ListItemAdapter getAdapter(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.songAdapter;
    }

    public static ListView getListView(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.listView;
    }

    public static int nextPage(MvSelectSongActivity mvSelectSongActivity) {
        // Post-increment: returns the page number before the increase, so with page 1 it returns 1
        // and leaves page at 2.
        return mvSelectSongActivity.page++;
    }

    public static boolean isDialogShowing(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.showDialog;
    }

    public static TextView getCountText(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.countText;
    }

    public static Activity getActivity(MvSelectSongActivity mvSelectSongActivity) {
        return mvSelectSongActivity.context;
    }
}
