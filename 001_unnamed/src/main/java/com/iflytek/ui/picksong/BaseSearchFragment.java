/*
 * Runs a search page made of a keyword box with a clear button, a list whose single header slot
 * can hold a load-more view, and keyword history kept in SharedPreferences. Views are built in
 * initContentView. On the first resume, initList sets up the result list and scroll paging, and
 * bindListeners wires the list, the clear button, the text watcher and the editor action. Searches
 * enter through searchKeyword, which checks that the fragment is still attached before handing off
 * to doSearch. Paging state and views are public, so the watcher, action and scroll helpers built
 * with this fragment can drive them.
 */
package com.iflytek.ui.picksong;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.HotKeywordCallback;
import unnamed.ListItem;
import unnamed.LoadMoreListener;
import unnamed.LoadingDialog;
import unnamed.MessageAdapter;
import unnamed.ScreenUtil;
import unnamed.ScrollListener;
import unnamed.FragmentSearchActionListener;
import unnamed.SearchScrollCallback;
import unnamed.FragmentSearchTextWatcher;
import unnamed.SuggestionAdapter;
import unnamed.TaskRunner;
import unnamed.TitleBarClickListener;

public class BaseSearchFragment extends BaseSongTitleFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    public EditText searchInput;
    public ImageView clearButton;
    public ListView listView;
    public TextView hintView;
    
    public String keyword;
    
    public String lastKeyword = null;
    
    private View footerView2;
    
    /**
     * Paging state starts at page 1, not loading, with further pages assumed to exist.
     */
    public boolean mLoading = false;
    
    public boolean mNoMore = false;
    
    public int mCurrPage = 1;
    
    private FrameLayout headerContainer;
    
    public BaseAdapter suggestionAdapter = new SuggestionAdapter(this);
    
    public ArrayList<ListItem> resultItems;
    
    public LoadingDialog searchRequest = null;
    
    public MessageAdapter resultAdapter;
    
    public SharedPreferences historyPrefs;
    
    public List<String> historyKeywords;
    
    private LoadMoreListener scrollCallback = new SearchScrollCallback(this);
    
    @Override
    protected final String getPageName() {
        return "搜索界面";
    }
    
    @Override
    public String getTitleText() {
        return null;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_management2;
    }
    
    @Override
    public void initContentView(View parent, LayoutInflater inflater) {
        // The super call must come first: it inflates footerView and progressContainer, which the
        // last two lines recolour. It also calls initLeftButton, so this class's override runs
        // from inside it.
        super.initContentView(parent, inflater);
        
        listView = (ListView) parent.findViewById(R.id.my_friend_list);
        // An empty ColorDrawable combined with a zero divider height removes the row dividers.
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(0);
        
        searchInput = (EditText) parent.findViewById(R.id.edt_search_keyword);
        searchInput.setHint(R.string.search_hint);
        hintView = (TextView) parent.findViewById(R.id.friend_none_text);
        clearButton = (ImageView) parent.findViewById(R.id.iv_clear_keyword);
        clearButton.setVisibility(View.INVISIBLE);
        footerView2 = inflater.inflate(R.layout.view_load_more, null);
        // The header is a plain FrameLayout added before any adapter is set. setFooterVisible
        // later swaps the load-more view in and out of it, so list headers are never added or
        // removed after this.
        headerContainer = new FrameLayout(activity);
        listView.addHeaderView(headerContainer);
        
        footerView.setBackgroundColor(getResources().getColor(R.color.white));
        progressContainer.setBackgroundColor(getResources().getColor(R.color.white));
    }
    
    // Shows or hides the load-more view inside the list header container.
    public final void setFooterVisible(boolean visible) {
        if (visible) {
            // removeAllViews runs first in both branches, so footerView2 is never added while it
            // still has a parent, which would throw IllegalStateException.
            headerContainer.removeAllViews();
            headerContainer.addView(footerView2);
        } else {
            headerContainer.removeAllViews();
        }
    }
    
    @Override
    public void initList() {
        // Called once, from the base onResume after initContentView. The adapter is built here but not
        // attached to the list.
        resultItems = new ArrayList<ListItem>();
        resultAdapter = new MessageAdapter(resultItems);
        ScrollListener scrollListener = new ScrollListener(scrollCallback);
        listView.setOnScrollListener(scrollListener);
    }
    
    @Override
    protected final void bindListeners() {
        listView.setOnItemClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new FragmentSearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new FragmentSearchActionListener(this));
    }
    
    public final void loadSuggestions() {
        // Each call creates a new TaskRunner, and the callback it runs is built with this
        // fragment.
        new TaskRunner<>().executeWithCallback(new HotKeywordCallback(this));
    }
    
    public final void saveHistory(String singer) {
        // The keyword is both key and value, so saving the same keyword twice leaves one entry.
        // commit writes synchronously, and historyPrefs must be assigned before this runs.
        SharedPreferences.Editor editor = historyPrefs.edit();
        editor.putString(singer, singer);
        editor.commit();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    public final void searchKeyword(String keyword, boolean newSearch) {
        // Searches that arrive after the fragment has left its activity are dropped here.
        if (isDetached() || getActivity() == null) {
            return;
        }
        doSearch(keyword, newSearch, false);
    }
    
    /**
     * No-op in this class; searchKeyword always reaches it with refresh set to false.
     */
    public void doSearch(String keyword, final boolean newSearch, boolean refresh) {
        
    }
    
    @Override
    public void onClick(View v) {
        // Only the clear button is handled; other clicks are ignored.
        if (v == clearButton) {
            searchInput.setText("");
        }
    }
    
    @Override
    public void initLeftButton() {
        // Replaces the base back handler with a TitleBarClickListener while keeping the same back
        // image.
        leftButton.setImageResource(R.drawable.selector_back_btn);
        leftButton.setOnClickListener(new TitleBarClickListener(this));
    }
    
    public final void focusSearchInput() {
        // Focus is requested before the soft input is toggled for the box.
        searchInput.requestFocus();
        ScreenUtil.toggleSoftInput(activity, searchInput, false);
    }
    
    public static BaseFragmentActivity getSearchActivity(BaseSearchFragment fragment) {
        return fragment.activity;
    }
    
    public static List getHistoryList(BaseSearchFragment fragment) {
        // Builds a new list from the stored values, and an empty store gives an empty list. The
        // order follows the map from getAll, which is not tied to when keywords were saved.
        Map<String, ?> historyKeywordMaps = fragment.historyPrefs.getAll();
        List<String> keywords = new ArrayList<String>();
        for (Object obj : historyKeywordMaps.values()) {
            keywords.add(obj.toString());
        }
        return keywords;
    }
    
    public static BaseFragmentActivity getSearchHostActivity(BaseSearchFragment fragment) {
        return fragment.activity;
    }
}
