/*
 * Lists singers whose songs can be scored, paged and optionally filtered by first letter, and
 * opens a singer's song list on tap. Views, footer, scroll paging and adapter are set up in
 * initContentView, and the first resume wires listeners through bindListeners. Every resume then
 * either loads, when the list is empty, or refreshes the adapter. loadScores sends each page
 * request, guarded by a loading flag, and the shared loadCallback handles the results. Paging,
 * letter and list state are private; the callback, scroll and dialog helpers built with this
 * fragment reach them through the static accessors.
 */
package com.iflytek.ui.picksong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.base.parser.net.RequestCacheUtils;
import com.iflytek.reqsong.category.ReqScoreCategory;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.UserSession;
import unnamed.AppServerClient;
import unnamed.ItemSelectListener;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScoreRefreshListener;
import unnamed.ScoreSearchListener;
import unnamed.ScrollListener;
import unnamed.SignedRequest;
import unnamed.SingerItem;
import unnamed.ScoreSingerListCallback;
import unnamed.SortDialog;

public class SelectSongScoreFragment extends BaseSongTitleFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ListView listView;
    
    private MessageAdapter adapter;
    
    private View filterButton;
    
    /**
     * Page to request next. loadScores sends it as it stands and never changes it, so resetPage
     * and nextPage make every page move.
     */
    private int page = 1;
    
    private boolean loading = false;
    
    /**
     * Null means no letter filter is sent.
     */
    private String letter = null;
    
    private ArrayList<ListItem> items;
    
    private SortDialog filterDialog;
    
    private WindowHintView hintView;
    
    private Refreshable scrollCallback = new ScoreRefreshListener(this);
    
    private HttpResultCallback loadCallback = new ScoreSingerListCallback(this);
    
    private ItemSelectListener dialogCallback = new ScoreSearchListener(this);
    
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scoring_categories;
    }
    
    @Override
    protected final String getPageName() {
        return "评分歌曲列表";
    }
    
    @Override
    public final void initContentView(View contentView, LayoutInflater mInflater) {
        // The super call comes first, so footerView and progressBar exist for addFooter and
        // loadScores.
        super.initContentView(contentView, mInflater);
        
        listView = (ListView) contentView.findViewById(R.id.scoring_categories_list);
        filterButton = contentView.findViewById(R.id.search_singer_filter);
        hintView = (WindowHintView) contentView.findViewById(R.id.search_singer_hint);
        addFooter(listView);
        
        ScrollListener scrollListener = new ScrollListener(scrollCallback);
        listView.setOnScrollListener(scrollListener);
        
        items = new ArrayList<ListItem>();
        adapter = new MessageAdapter(items);
        listView.setAdapter(adapter);
    }
    
    @Override
    protected final void initList() {
    }
    
    @Override
    protected final void bindListeners() {
        // Runs once, on the first resume; the footer's own click listener sends footer taps to
        // onClick.
        listView.setOnItemClickListener(this);
        footerView.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        hintView.setOnActionClickListener(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // super.onResume has already run bindListeners on the first resume, so listeners are in
        // place before this first load.
        if (0 == items.size()) {
            loadScores();
        } else {
            // With items already loaded, the adapter is only told to redraw, and no new request is
            // sent.
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected final String getTitleText() {
        return activity.getString(R.string.pic_score);
    }
    
    private void loadScores() {
        // The spinner and hint are set before the loading check, so a call made during a request
        // still updates them but sends nothing.
        progressBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        
        if (loading) {
            return;
        }
        
        loading = true;
        
        // The footer is updated from the current page and item count before the request goes out.
        MoreBgView.updateFooter(footerView, listView, adapter, page, items.size());
        SignedRequest builder = new SignedRequest("singerList");
        
        if (UserSession.hasRoom()) {
            builder.putString("ktvCode", UserSession.currentRoom.ktvCode);
            builder.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        
        // Every request carries canEvaluating set to 1; onItemClick also passes this value on in
        // its bundle.
        builder.putString("canEvaluating", "1");
        
        if (letter != null) {
            builder.putString("letter", letter);
        }
        
        builder.putInt("page", page);
        
        // Page 1 uses the long read/write cache type with null as the third argument, while later
        // pages use the two-argument send.
        if (1 == page) {
            AppServerClient.send(builder, RequestCacheUtils.RequestType.CACHE_RW_LONG, null, loadCallback);
        } else {
            AppServerClient.send(builder, loadCallback);
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past items.size, such as the footer row, are ignored. Every entry must
        // be a SingerItem, or the cast throws ClassCastException.
        if (position < items.size()) {
            SingerItem singerItem = (SingerItem) items.get(position);
            Bundle singerBundle = new Bundle();
            singerBundle.putString("singer", singerItem.singer.singerName);
            singerBundle.putString("photoUrl", singerItem.singer.pic);
            singerBundle.putString("canEvaluating", "1");
            
            // The song list page is built only under a ContainerFragment parent; otherwise the tap
            // does nothing.
            if (getParentFragment() instanceof ContainerFragment) {
                SongListBySingerFragment fragment = new SongListBySingerFragment();
                // ReqScoreCategory travels as songCategory alongside the singer name, photo and
                // canEvaluating flag.
                singerBundle.putSerializable("songCategory", new ReqScoreCategory());
                fragment.setArguments(singerBundle);
                
                ((ContainerFragment) getParentFragment()).setContentFragment(fragment);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        // The hint action and the footer view itself, compared by identity, both request the
        // current page again.
        if (v == hintView.actionView || v == footerView) {
            loadScores();
        } else if (v == filterButton) {
            // One dialog is built on first use and reused, and its callback is reassigned before
            // each show.
            if (filterDialog == null) {
                filterDialog = new SortDialog(activity);
            }
            
            filterDialog.callback = dialogCallback;
            
            filterDialog.show();
        }
    }
    
    public static WindowHintView getHintView(SelectSongScoreFragment fragment) {
        return fragment.hintView;
    }
    
    public static int getPage(SelectSongScoreFragment fragment) {
        return fragment.page;
    }
    
    public static ListView getListView(SelectSongScoreFragment fragment) {
        return fragment.listView;
    }
    
    public static MessageAdapter getAdapter(SelectSongScoreFragment fragment) {
        return fragment.adapter;
    }
    
    public static ArrayList getItems(SelectSongScoreFragment fragment) {
        return fragment.items;
    }
    
    public static boolean isStateActive(SelectSongScoreFragment fragment) {
        // Returns the detached flag, so true means the fragment is detached.
        return fragment.detached;
    }
    
    public static BaseFragmentActivity getHostActivity(SelectSongScoreFragment fragment) {
        return fragment.activity;
    }
    
    public static boolean clearLoading(SelectSongScoreFragment fragment, boolean loading) {
        // Ignores its argument: always sets loading to false and returns false.
        fragment.loading = false;
        return false;
    }
    
    public static String setLetter(SelectSongScoreFragment fragment, String letter) {
        return fragment.letter = letter;
    }
    
    public static int resetPage(SelectSongScoreFragment fragment, int page) {
        // Ignores its argument: always sets page to 1 and returns 1.
        fragment.page = 1;
        return 1;
    }
    
    public static int nextPage(SelectSongScoreFragment fragment) {
        // Returns the old page and then increments: from page 1 it returns 1 and leaves page at 2.
        return fragment.page++;
    }
    
    public static void loadItemsFor(SelectSongScoreFragment fragment) {
        // Runs the same guarded load as the footer and hint taps.
        fragment.loadScores();
    }
}
