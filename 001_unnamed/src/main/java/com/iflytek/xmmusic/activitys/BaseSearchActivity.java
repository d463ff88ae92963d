/*
 * Search screen base that shows one result list, an input box and an empty-result hint, and keeps
 * search history in SharedPreferences. A static searchMode picks the history file and the hint.
 * onCreate sets the layout and title, and initViews finds the views. initParams builds the adapter
 * and the scroll listener and starts loading history through TaskRunner. initListeners wires the
 * list, back button and input box. searchByText, onClick and onItemClick have empty bodies here.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.ScrollListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchHistoryLoadTask;
import unnamed.SearchLoadMoreListener;
import unnamed.SearchTextWatcher;
import unnamed.TaskRunner;

/**
 * 搜索页面基类
 * 
 */
public class BaseSearchActivity extends TitleBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/** 搜索的类别：歌曲或成员 **/
	private static int searchMode = 0;
	/** 全局变量，用于维护当前的搜索关键字 **/
	public String keyword = null;
	/** 全局变量，用于标识列表中是否还有数据可加载 **/
	public boolean hasMore = false;

	/** 全局变量，避免重复加载数据 **/
	public boolean isLoading = false;

	/** 记录搜索结果的分页号 */
	public int pageIndex = 1;

	/** 适配器 **/
	public MessageAdapter resultAdapter;
	/** 用于记录实际展示出来的搜索结果列表 **/
	public ArrayList<ListItem> searchResults;

	/** 保存上一次的搜索关键字，方便再次输入关键字的时候将之前的搜索结果清除 **/
	public String lastKeyword;

	/** 搜索历史 */
	public List<String> historyList;

	/** 标志加载框 */
	public LoadingDialog loadingDialog = null;

	/** 两种搜索共展示一个ListView => resultList, 所有的数据保存在searchResults里面 **/
	public ListView resultList;

	/** 搜索页面中输入搜索关键字的输入框 **/
	public EditText searchInput;

	/** 当搜索结果为空的时候，界面显示的提示内容 **/
	public TextView emptyText;

	/** 用于保存歌曲点歌历史用户信息的SharedPreferences **/
	private SharedPreferences prefs;

	/**
	 * Created with this during construction. initParams later wraps it in a ScrollListener, so
	 * scrolling the result list reaches it.
	 */
	private Refreshable scrollListener = new SearchLoadMoreListener(this);

	/** 历史搜索记录表 **/
	public BaseAdapter historyAdapter = new SearchHistoryAdapter(this);

	/**
	 * searchMode is set to 1 before the check, so this always opens SearchMemberActivity with
	 * existedMembers as an extra. Because searchMode is static, the value also decides the history
	 * file and hint for instances created afterwards.
	 */
	public static void startSearch(Activity context, int arg, int existedMembers) {
		searchMode = 1;// 直接点击搜索是搜索成员
		if (searchMode == 0) {
			Intent intent = new Intent(context, SongSearchActivity.class);
			context.startActivity(intent);
		} else if (1 == searchMode) {
			Intent intent = new Intent(context, SearchMemberActivity.class);
			intent.putExtra("existedMembers", existedMembers);
			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_base_search);
		initTitle();
	}

	@Override
	protected void initViews() {
		resultList = (ListView) findViewById(R.id.refresh_room_list);
		searchInput = (EditText) findViewById(R.id.search_input);
		emptyText = (TextView) findViewById(R.id.empty_text);

	}

	@Override
	protected void initParams() {
		// Runs after initViews, which assigned the emptyText and resultList used below.
		FaceUtils.initClearText(this, R.id.search_input, R.id.search_clear_btn);
		searchResults = new ArrayList<ListItem>();
		resultAdapter = new MessageAdapter(searchResults);

		// Mode 0 uses "remember_table" and the song hint, and mode 1 uses "member_table" and the
		// member hint. Any other value leaves prefs null.
		if (searchMode == 0) {
			prefs = getSharedPreferences("remember_table", 0);
			emptyText.setText(R.string.please_input_song_name);
		} else if (1 == searchMode) {
			prefs = getSharedPreferences("member_table", 0);
			emptyText.setText(R.string.please_input_members);
		}
		ScrollListener listener = new ScrollListener(scrollListener);
		resultList.setOnScrollListener(listener);

		loadData();
	}

	@Override
	protected void initListeners() {
		resultList.setOnItemClickListener(this);

		backButton.setOnClickListener(this);

		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	/**
	 * Refresh list 加载历史搜索
	 */
	public static void refreshList(BaseSearchActivity baseSearchActivity) {
		// Static access to the private loadData for code outside the class.
		baseSearchActivity.loadData();
	}

	/**
	 * 从sharedpreference中读取历史搜索记录
	 */
	public static List loadHistory(BaseSearchActivity baseSearchActivity) {
		// Each stored value becomes one history entry, in the map's iteration order. The keys are
		// ignored.
		Map<String, ?> all = baseSearchActivity.prefs.getAll();
		List<String> history = new ArrayList<String>();
		for (Object value : all.values()) {
			history.add(value.toString());
		}
		return history;
	}

	private void loadData() {
		// The history is read by SearchHistoryLoadTask, run through TaskRunner, rather than loaded
		// directly here.
		new TaskRunner<>().executeWithCallback(new SearchHistoryLoadTask(this));
	}

	/**
	 * 将历史记录存放到sharedpreference中
	 * 
	 */
	public final void saveHistory(String text) {
		SharedPreferences.Editor editor = prefs.edit();
		// The keyword is both key and value, so saving the same keyword twice keeps a single
		// entry. commit writes synchronously, and its result is not checked.
		editor.putString(text, text);
		editor.commit();
	}

	/**
	 * 根据搜索框中的关键字进行搜索
	 */
	public void searchByText(String keyword, boolean isRecord) {
		// Delegates with dontSelect set to false.
		searchByText(keyword, isRecord, false);
	}

	/**
	 * 根据搜索框中的关键字进行搜索
	 */
	public void searchByText(String keyword, boolean isRecord, boolean dontSelect) {

	}

	protected final void focusSearchInput() {
		// Focus is requested first so the soft keyboard opens for the search input.
		searchInput.requestFocus();
		DateUtils.showSoftInput(this, searchInput, false);
	}

	@Override
	protected String getTagForSunFlower() {
		return "搜索界面";
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
