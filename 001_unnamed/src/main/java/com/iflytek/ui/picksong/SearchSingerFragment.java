/*
 * Lists singers of one type and language, one page per request, optionally narrowed to a first
 * letter picked in a sort dialog. Type and language come from the fragment arguments in
 * initContentView, which also sets up the list, footer, scroll paging and adapter. The first
 * resume then runs initList, which asks for page 1. Every request goes through requestSingers,
 * where a loading flag allows only one at a time. Results, page and letter are private; the load,
 * scroll and dialog helpers built with this fragment reach them through the static accessors.
 */
package com.iflytek.ui.picksong;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.base.parser.net.RequestCacheUtils;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.UserSession;
import unnamed.ItemSelectListener;
import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.LoadMoreListener;
import unnamed.MessageAdapter;
import unnamed.ScrollListener;
import unnamed.SignedRequest;
import unnamed.SingerDialogCallback;
import unnamed.SingerItemClickListener;
import unnamed.SingerLoadCallback;
import unnamed.SingerScrollCallback;
import unnamed.SortDialog;

public class SearchSingerFragment extends BaseSongTitleFragment implements View.OnClickListener {
    private ListView listView;
    
    private ArrayList<ListItem> results;
    
    private MessageAdapter adapter;
    
    private View filterButton;
    
    private WindowHintView hintView;
    
    /**
     * Page to request next; 1 means a fresh list.
     */
    private int page = 1;
    
    private String singerType;
    
    /**
     * Null means no letter filter, and the request then omits the letter parameter.
     */
    private String letter = null;
    
    private String languageCode;
    
    /**
     * True while a request is in flight; clearLoading resets it.
     */
    private boolean loading = false;
    
    private LoadMoreListener scrollCallback = new SingerScrollCallback(this);
    
    private ItemSelectListener dialogCallback = new SingerDialogCallback(this);
    
    private SortDialog filterDialog;
    
    @Override
    protected final String getTitleText() {
        return null;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.search_singer_layout;
    }
    
    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        // super.initContentView must run first, since it creates footerView and progressBar, which
        // this method and requestSingers use.
        super.initContentView(contentView, inflater);
        
        String uploadUrl = Const.cachePicDir;
        hintView = (WindowHintView) contentView.findViewById(R.id.search_singer_hint);
        hintView.setOnActionClickListener(this);
        filterButton = contentView.findViewById(R.id.search_singer_filter);
        listView = (ListView) contentView.findViewById(R.id.search_singer_list);
        listView.addFooterView(footerView, null, true);
        
        ScrollListener scrollListener = new ScrollListener(scrollCallback);
        listView.setOnScrollListener(scrollListener);
        
        // The arguments bundle must exist or this line throws. A missing key yields null, which
        // then shows as the text "null" in the title.
        singerType = this.getArguments().getString("search_singer_type");
        languageCode = this.getArguments().getString("search_singer_LANG");
        // The title is the language code followed directly by the type, with no separator.
        titleText.setText(languageCode + singerType);
        
        listView.setOnItemClickListener(new SingerItemClickListener(this));
        results = new ArrayList<ListItem>();
        adapter = new MessageAdapter(results);
        listView.setAdapter(adapter);
    }
    
    @Override
    protected final void bindListeners() {
        filterButton.setOnClickListener(this);
    }
    
    @Override
    protected final void initList() {
        // The first resume after initContentView starts a fresh page-1 request with the current letter.
        requestSingers(true, letter);
    }
    
    @Override
    public void onClick(View v) {
        // The hint's action, or a view with the footer's id, continues with the current page and
        // letter instead of starting over.
        if (v == hintView.actionView || v.getId() == footerView.getId()) {
            requestSingers(false, letter);
        } else if (v == filterButton) {
            // The dialog is created once and reused, and its callback is set again on every show.
            if (filterDialog == null) {
                filterDialog = new SortDialog(activity);
            }
            
            filterDialog.callback = dialogCallback;
            
            filterDialog.show();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    private void requestSingers(boolean newRequest, String newLetter) {
        // A call made while loading returns without queuing anything, so taps and scroll events
        // during a request are dropped.
        if (loading) {
            return;
        }
        
        loading = true;
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        
        // The footer is updated from the page and result count as they stand before a new request
        // clears them.
        MoreBgView.updateFooter(footerView, listView, adapter, page, results.size());
        
        // A new request empties the list and adapter at once and restarts at page 1.
        if (newRequest) {
            results.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        
        SignedRequest builder = new SignedRequest("singerList");
        builder.putString("type", singerType);
        
        // Room codes are sent only when the session has a current room.
        if (UserSession.hasRoom()) {
            builder.putString("ktvCode", UserSession.currentRoom.ktvCode);
            builder.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        
        builder.putInt("page", page);
        
        if (newLetter != null) {
            builder.putString("letter", newLetter);
        }
        
        if (languageCode != null) {
            builder.putString("lang", languageCode);
        }
        
        // Page 1 is sent with the long read/write cache type, while later pages use the overload
        // without a cache type. Both hand the letter to SingerLoadCallback together with this
        // fragment.
        if (1 == page) {
            AppServerClient.send(builder, RequestCacheUtils.RequestType.CACHE_RW_LONG, newRequest, new SingerLoadCallback(
                    this, newLetter));
        } else {
            AppServerClient.send(builder, newRequest, new SingerLoadCallback(this, newLetter));
        }
    }
    
    public static WindowHintView getHintView(SearchSingerFragment fragment) {
        return fragment.hintView;
    }
    
    public static int getPage(SearchSingerFragment fragment) {
        return fragment.page;
    }
    
    public static MessageAdapter getAdapter(SearchSingerFragment fragment) {
        return fragment.adapter;
    }
    
    public static ListView getListView(SearchSingerFragment fragment) {
        return fragment.listView;
    }
    
    public static ArrayList getResults(SearchSingerFragment fragment) {
        return fragment.results;
    }
    
    public static void requestSingersFor(SearchSingerFragment fragment, boolean newRequest, String newLetter) {
        // Entry point for helpers; it follows the same one-at-a-time rule as internal calls.
        fragment.requestSingers(newRequest, newLetter);
    }
    
    public static boolean isStateReady(SearchSingerFragment fragment) {
        // Returns the detached flag, true when the fragment is detached; isStateActive returns the
        // same flag.
        return fragment.detached;
    }
    
    public static BaseFragmentActivity getHostActivity(SearchSingerFragment fragment) {
        return fragment.activity;
    }
    
    public static boolean clearLoading(SearchSingerFragment fragment, boolean loading) {
        // Ignores its argument: always sets loading to false and returns false.
        fragment.loading = false;
        return false;
    }
    
    public static String getLetter(SearchSingerFragment fragment) {
        return fragment.letter;
    }
    
    public static int resetPage(SearchSingerFragment fragment, int page) {
        // Ignores its argument: always sets page to 1 and returns 1.
        fragment.page = 1;
        return 1;
    }
    
    public static String setLetter(SearchSingerFragment fragment, String letter) {
        // Returns the letter just stored, which may be null to clear the filter.
        return fragment.letter = letter;
    }
    
    public static int nextPage(SearchSingerFragment fragment) {
        // Returns the page before incrementing: with page 2 it returns 2 and leaves page at 3.
        return fragment.page++;
    }
    
    public static boolean isStateActive(SearchSingerFragment fragment) {
        return fragment.detached;
    }
    
    @Override
    protected final String getPageName() {
        return "分类歌手列表页面";
    }
}
