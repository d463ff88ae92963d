/*
 * Loads the arena list for FightSongListFragment in two stages. First, requestEntity fetches the
 * whole FightSongEntity through FightSongEntityRequestFactory, and FightSongLoadCallback keeps the
 * newest arena-number list and restarts a PageLoadRunnable thread. That thread slices the numbers
 * ten per page and fetches each slice with BatchPkArenaRequest. PageResultCallback gathers items
 * into dataList and moves page and backupPage, and UiRefreshRunnable then delivers them on the
 * main thread. These classes share the lock, the running flag, both page counters, dataList and
 * resultCode, which is 100 while more pages exist and 106 at the last page.
 */
package unnamed;

import com.iflytek.fightsong.FightSongEntity;
import com.iflytek.fightsong.FightSongListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>{@link FightSongListFragment}的数据加载执行器</p>
 */
public final class FightSongListLoader implements ResultSource<List<ArenaListAdapter>> {

	/**{@link FightSongEntity 无论怎样请求，都只请求这一个API，从这个api接口获取数据进行上下拉}*/
	FightSongEntityRequestFactory entityRequest;

	/** <p>当前列表显示项对应的数据列表</p> */
	ListItemAdapter<ArenaListAdapter> adapter;
	/** <p>关联的UI界面</p> */
	FightSongListFragment fragment;
	/** <p>数据加载异步线程</p> */
	public Thread 			   loadThread;

	/**<p>当前用于分页的{@link FightSongEntity}实例</p>*/
	public volatile FightSongEntity fightSongEntity;

	/***<strong>{@link FightSongEntity} 最新数据</strong><p>
	 * 用于缓存最新的数据结果</p>*/
	volatile FightSongEntity latestEntity;

	/** <p>异步请求结果通知回调</p> */
	public ListResetListener clearListener;

	/** <p>临时列表数据</p> */
	volatile List<ArenaListAdapter> dataList;

	/** <p>锁机制</p>*/
	ReentrantLock 			   lock;

	/** <p>设定当前页</p> */
	int page;
	/** <p>记录当前页，初始为1</p> */
	int backupPage;
	/** <p>上一次请求结果</p> */
	BaseResultJson 			   lastResult;
	/** <p>状态判断标志(<code>{@link #running}/{@link #loadThread}是否执行中</code>)</p> */
	public boolean			   running;

	/**
	 * True for loadMore and false for a first-page refresh. PageResultCallback uses it to choose
	 * how page advances, and UiRefreshRunnable passes it on to handleResult.
	 */
	boolean loadingMore;

	/** <p>请求结果状态码(初始为0)</p> */
	int resultCode;

	/**
	 * Receives onNoMore or onHasMore after each load and is called without a null check, so it
	 * must be set before the first load finishes.
	 */
	public FragmentListener statusListener;


	public FightSongListLoader(ListItemAdapter<ArenaListAdapter> adapter,
	                           FightSongListFragment fightSongListFragment) {

		// Both counters at 1 mean the next load is a fresh first-page refresh.
		page = backupPage = 1;
		lock = new ReentrantLock();
		entityRequest = new FightSongEntityRequestFactory();

		this.adapter = adapter;
		this.fragment = fightSongListFragment;
	}

	/**
	 * Every load and loadMore re-fetches the whole entity; paging into slices of ten happens
	 * later, in PageLoadRunnable.
	 */
	private void requestEntity(ListResultCallback<List<ArenaListAdapter>> callback,
	                           ApiRequest<List<ArenaListAdapter>> request) {

		AppUtils.resolveCall(entityRequest).executeAsync(new FightSongLoadCallback(this, callback, request));
	}

	/*
	 * 重新初始化相关属性
	 */
	public final void reset() {
		// Returning both counters to 1 makes the next load a refresh instead of a load-more.
		page = backupPage = 1;
		Logger.error();
	}

	/**<p>启动数据页加载线程,对数据进行新的切割</p>*/
	void startLoadThread(ListResultCallback<List<ArenaListAdapter>> callback,
	                     ApiRequest<List<ArenaListAdapter>> request) {
		// running is set before the thread starts, so the page loop sees true on its first check.
		// FightSongLoadCallback clears it to stop an older thread.
		running = true;
		loadThread = new Thread(new PageLoadRunnable(this, callback, request));
		loadThread.start();
	}

	/**
	 * Stamps the stored result with the loader's current resultCode, replacing the server's code.
	 * A null argument just clears the result.
	 */
	void setResult(BaseResultJson json) {
		lastResult = json;
		if (lastResult != null) {
			lastResult.code = resultCode;
		}
	}

	@Override
	public final void load(ListResultCallback<List<ArenaListAdapter>> callback, ApiRequest<List<ArenaListAdapter>> request) {

		// Any page other than 1 turns this refresh call into a load-more through loadMore.
		page = backupPage;
		if (backupPage != 1) {
			loadMore(callback, request);
			new StringBuilder("onRefreshMoreData(backupPage != 1): page = ").append(page);
			Logger.error();
			return;
		}

		// With loadingMore false, a successful page makes PageResultCallback set page to 2, ready
		// for the next loadMore.
		loadingMore = false;
		requestEntity(callback, request);
		new StringBuilder("onRefreshData: page = ").append(page);
		Logger.error();
	}

	@Override
	public final void loadMore(ListResultCallback<List<ArenaListAdapter>> callback, ApiRequest<List<ArenaListAdapter>> request) {
		// With this set, a page whose stamped code is 100 advances page by one, while 106 leaves
		// it unchanged.
		loadingMore = true;
		new StringBuilder("onRefreshMoreData: page = ").append(page);
		Logger.error();
		requestEntity(callback, request);
	}

	@Override
	public final BaseResultJson getResult() {
		return lastResult;
	}

	@Override
	public final void clear() {
		// Drops the last result; setResult skips the code stamp for null.
		setResult(null);
	}
}
