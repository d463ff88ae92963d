/*
 * Base for pull-to-refresh list or grid screens that fetch data through an ApiRequest and show it
 * in a ListItemAdapter. initContentView builds the refresh view, the optional header and footer,
 * the adapter, the hint view and the item listeners, then may start loading. loadData runs a
 * ListLoadTask through TaskRunner with a refresh or load-more flag. onLoadComplete ends the
 * spinner and shows the hint view when the adapter is empty. The public static methods forward to
 * the protected hooks so helper classes such as the listeners, task and result handler can call
 * them.
 */
package com.iflytek.common.listdisplay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.BaseListItem;
import unnamed.EmptyViewClickListener;
import unnamed.ErrorViewClickListener;
import unnamed.ListItemClickListener;
import unnamed.ListItemLongClickListener;
import unnamed.ListLoadTask;
import unnamed.ListResultCallback;
import unnamed.ListResultHandler;
import unnamed.ListRetryCallback;
import unnamed.CommonListRefreshListener;
import unnamed.ResultSource;
import unnamed.TaskRunner;

public abstract class CommonListViewFragment<T extends BaseListItem<?>,
        I extends PullToRefreshAdapterViewBase<? extends AbsListView>, V extends View> extends BaseFragment {

    /**
     * Assigned in initContentView; refreshFromStart, onLoadComplete and setRefreshMode dereference
     * it, so that method must have run first.
     */
    private I listView;
    public ListItemAdapter<T> adapter;
    /**
     * 数据提供者，缓存最近一次请求的结果
     * */
    public ResultSource<List<T>> dataProxy;
    private HintView hintView;
    private LinearLayout headerContainer;
    private LinearLayout footerContainer;
    /**
     * Not assigned in this class; it is read through isRefreshOnStart.
     */
    public boolean refreshOnStart;

    public static HintView getHintView(CommonListViewFragment fragment) {
        return fragment.hintView;
    }

    public static boolean isRefreshOnStart(CommonListViewFragment fragment) {
        return fragment.refreshOnStart;
    }

    public static PullToRefreshAdapterViewBase getRefreshView(CommonListViewFragment fragment) {
        return fragment.listView;
    }

    /**
     * Returns the detached flag inherited from BaseFragment.
     */
    public static boolean getStateFlag(CommonListViewFragment fragment) {
        return fragment.detached;
    }

    /*
     * Static bridges for the helper classes in package unnamed, which cannot reach the protected
     * hooks below.
     */
    public static void retry(CommonListViewFragment fragment) {
        fragment.retry();
    }

    public static boolean isPullEnabled(CommonListViewFragment fragment) {
        return fragment.isPullEnabled();
    }

    public static ResultSource createDataProxy(CommonListViewFragment fragment) {
        return fragment.createDataProxy();
    }

    public static ApiRequest createDataSource(CommonListViewFragment fragment) {
        return fragment.createDataSource();
    }

    public static boolean isSuccess(CommonListViewFragment fragment, BaseResultJson result) {
        return fragment.isSuccess(result);
    }

    /**
     * The helpers pass raw types, so the call into the generic hook is unchecked.
     */
    @SuppressWarnings("unchecked")
    public static void fillAdapter(CommonListViewFragment fragment, ListItemAdapter adapter, List items,
            boolean isCleanList, BaseResultJson result) {
        fragment.fillAdapter(adapter, items, isCleanList, result);
    }

    public static void onDataLoaded(CommonListViewFragment fragment, BaseResultJson result) {
        fragment.onDataLoaded(result);
    }

    @SuppressWarnings("unchecked")
    public static void onPageChanged(CommonListViewFragment fragment, int posi, ListItemAdapter ad) {
        fragment.onPageChanged(posi, ad);
    }

    @SuppressWarnings("unchecked")
    public static void onItemClick(CommonListViewFragment fragment, AdapterView<?> parent, int position,
            ListItemAdapter viewAdapter) {
        fragment.onItemClick(parent, position, viewAdapter);
    }

    public static void onPreload(CommonListViewFragment fragment) {
        fragment.onPreload();
    }

    public final ListItemAdapter<T> getAdapter() {
        return adapter;
    }

    protected abstract void onPageChanged(final int posi, ListItemAdapter<T> ad);

    /**
     * 点击item事件
     */
    protected abstract void onItemClick(AdapterView<?> parent, int position, ListItemAdapter<T> viewAdapter);

    /**
     *  配置一些ListView的一些初始化信息<br/>
     */
    protected abstract void setupListView(I listViewobj);

    /**
     *  将加载到的数据填充到adapter<br/>
     * */
    protected abstract void fillAdapter(ListItemAdapter<T> adapter, List<T> newlist, boolean isCleanList, BaseResultJson result);

    /**
     * 填充一些额外的数据在显示的
     * */
    protected void onDataLoaded(BaseResultJson result) {

    }

    /**
     *  创建数据请求<br/>
     * */
    protected abstract ApiRequest<List<T>> createDataSource();

    /**
     * 加载List视图，子类都差不多的格式
     * listview是列表或者网格
     * baseView是在列表或者网格上面的部分布局工作,一会需要findViewById
     * inflater可以允许你在列表或者baseview上加载一些其他视图,如handmark的一些HeaderView等
     * */
    protected abstract I createRefreshView(View baseView,LayoutInflater inflater);

    /**
     * 注册刷新和加载回调<br/>
     */
    protected abstract void bindRefreshView(I refreshable);

    /**
     * @desc 对于没有Item可显示界面
     * */
    protected abstract HintView createHintView(View root, LayoutInflater inflater);

    @Override
    public void initContentView(View contentView, LayoutInflater inflater) {
    	// The refresh view is created first because the setup, adapter binding and listener calls
    	// below all use it.
    	listView = createRefreshView(contentView,inflater);
    	
      headerContainer = (LinearLayout)contentView.findViewById(
    		         R.id.bottomContainer);
      
      int layoutId = getHeaderLayoutId();
      // A layout id of zero or below, as with the default -1, means no header is inflated and
      // onHeaderViewCreated is skipped.
      View headerView = layoutId <= 0 ? null
    		         : LayoutInflater.from(activity).inflate(
    		                 layoutId, null);
      if (headerView != null) {
    	  onHeaderViewCreated(headerView);
    	  headerContainer.addView(headerView);
      }
      
      footerContainer = (LinearLayout)contentView.findViewById(R.id.topContainer);
      
      int footerLayoutId = getFooterLayoutId();
      // The same rule applies to the footer: an id of zero or below leaves the footer container
      // empty.
      View footerView = footerLayoutId <= 0 ? null
    		         : LayoutInflater.from(activity).inflate(
    		                 footerLayoutId, null);
      if(footerView != null) {
    	  onFooterViewCreated(footerView);
    	  footerContainer.addView(footerView);
      }
      
      // The adapter exists before setupListView runs, but it is attached to the list view only
      // after the hint view is created.
      adapter = new ListItemAdapter<T>();
      setupListView(listView);
      hintView = createHintView(contentView, inflater);

      listView.setAdapter(adapter);

      // BOTH allows pulling from either end; refreshFromStart later narrows this to
      // PULL_FROM_START.
      listView.setMode(PullToRefreshBase.Mode.BOTH);
      
      adapter.listener = new ListRetryCallback(this);
      
      // 注册数据点击和长按事件
      listView.getRefreshableView().setOnItemLongClickListener(
              new ListItemLongClickListener(this));
      listView.getRefreshableView().setOnItemClickListener(
              new ListItemClickListener(this));

      // Auto loading starts before bindRefreshView registers the refresh listener, so this first
      // load comes from loadData directly rather than from the listener.
      if (shouldAutoRefresh()) {
          listView.setRefreshing();
          loadData(true);
      }

      bindRefreshView(listView);
    }
    
    /**
     *  创建视图后是否自动开始加载数据，默认为true<br/>
     * */
    protected boolean shouldAutoRefresh() {
        return true;
    }

    /**
     * 获取头部资源ID
     */
    public int getHeaderLayoutId(){
    	return -1;
    }
    
    public void onHeaderViewCreated(View headerView) {
    	
    }
    
    /**
     * 获取尾部资源ID
     */
    public int getFooterLayoutId(){
    	return -1;
    }
    
    public void onFooterViewCreated(View footerView) {
    	
    }
    
    /**
     * 刷新列表
     */
    public final void refreshFromStart() {
        // Switches the mode, shows the refreshing state and loads as a pull down does: the served
        // PullToRefresh 2.1.1 does not call the refresh listener from setRefreshing.
        setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
        hintView.setVisibility(View.GONE);
        listView.setRefreshing();
        // onPreload gives subclasses a step before the data is reloaded.
        onPreload();
        refreshData();
    }

    /**
     * 重新加载界面数据，等同于 refreshData()<br/>
     * <p><b>注意</b>不要和 refreshFromStart() 混淆<br/>
     * */
    public final void reloadData() {
    	// Unlike refreshFromStart, it leaves the refresh mode and spinner as they are.
    	refreshData();
    }

    private void loadData(boolean isRefresh) {
        // Each call builds a new ListLoadTask bound to this fragment and passes isRefresh: true
        // for a fresh load, false for more.
        new TaskRunner<>().executeWithCallback(new ListLoadTask(this, isRefresh));
    }

    /**
     * 创建下拉/上拉刷新监听器<br/>
     */
    protected final PullToRefreshBase.OnRefreshListener2 createRefreshListener() {
        return new CommonListRefreshListener(this);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * 创建数据加载结果回调
     */
    public final ListResultCallback<List<T>> createDataCallback() {
        return new ListResultHandler(this);
    }

    public final void onLoadComplete() {
        // The spinner is stopped first; then an adapter with null or zero items, for example after
        // a failed first load, gets the hint view.
        listView.onRefreshComplete();

        // 如果没有数据显示了，则显示提示视图
        if (adapter.items == null || adapter.items.size() == 0) {
            updateHint(hintView);
        }
    }

    /**
     * 创建数据提供者
     */
    protected ResultSource<List<T>> createDataProxy() {
        return new CommonListDataProxy<>();
    }
    
    /**
     *  服务端返回请求码判断<br/>
     *  默认code为100或106时为正确<br/>
     * */
    protected boolean isSuccess(final BaseResultJson result) {
    	// Code 100 or 106 counts as success here, so a result with code 106 passes this check but
    	// fails isSuccessCode; a null result fails both.
    	return result != null && (result.code==100 || result.code==106); 
    }

    /**
     *  静态方法<br/>
     *  服务端返回请求码判断-100肯定正确<br/>
     * */
    public static boolean isSuccessCode(final BaseResultJson result) {
        return result != null && result.code==100;
    }

    /**
     *  更新提示视图的提示文本<br/>
     * */
    protected void updateHint(HintView hint) {
        // result可能为null
        if (dataProxy == null  || dataProxy.getResult() == null) {
            // With no proxy or no stored result, the hint gets code 0 and an error click listener.
            // Otherwise it gets the result's code, its tip text and an empty-view click listener,
            // and both cases pass the current item count.
            hint.showHint(0, adapter.getCount(), new ErrorViewClickListener(this));
        } else {
            hint.showHintWithTip(dataProxy.getResult().code, adapter.getCount(), getTipText(dataProxy.getResult()),
                    new EmptyViewClickListener(this));
        }
    }

    /**
     * @see #updateHint(com.torbevo.kalaok.views.HintView)
     * */
    protected void retry() {
        // Retrying goes through refreshFromStart, so the hint hides and the pull-down spinner
        // shows before reloading.
        refreshFromStart();
    }

    /**
     *
     * <p> 重写之后可以设置自定义提示
     */
    protected String getTipText(BaseResultJson result) {
        // Reads dataProxy directly; updateHint calls this only after checking that dataProxy and
        // its result are non-null.
        return dataProxy.getResult().clientForTip;
    }
    
    /**
     * 刷新数据,是一个加载数据的简短调用接口
     */
    public final void refreshData() {
        // Clearing the cached result first keeps updateHint from showing an earlier response while
        // this load runs.
        resetProxy();
        hintView.setVisibility(View.GONE);
        loadData(true);
    }

    public final void loadMore() {
        // Load-more also clears the cached result but leaves the hint view's visibility unchanged.
        resetProxy();
        loadData(false);
    }

    private void resetProxy() {
        // dataProxy is not assigned in this class, so it may still be null here.
        if (dataProxy != null) {
            dataProxy.clear();
        }
    }
    
    /**
     * 默认返回true
     */
    protected boolean isPullEnabled(){
    	return true;
    }
    
    /**供子类重写的空实现*/
    protected void onPreload() {
    	
    }
    
    /**空实现*/
    public static void onExtraHook() {
    	
    }

    /**
     * 强制指定刷新模式
     */
    public final void setRefreshMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode) {
        // Needs listView from initContentView; the mode decides which pull directions the view
        // accepts.
        listView.setMode(mode);
    }
}
