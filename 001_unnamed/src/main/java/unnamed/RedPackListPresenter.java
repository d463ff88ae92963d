/*
 * Paged data source for red pack lists. refresh resets page to 1 and replaces the data, while
 * loadMore appends to it. Both send a RedPackListCall, and RedPackListCallback completes it by
 * updating items, page and the listener.
 */
package unnamed;

import com.iflytek.redpack.ui.RedPackListFragment;

/**
 * 红包列表
 */
public final class RedPackListPresenter implements PagedDataSource {
	
	public RedPackListPresenter(int type, RedPackListFragment fragment, ResultListener listener) {
		this.type = type;
		this.fragment = fragment;
		this.listener = listener;
		this.items = new ListItemAdapter<RedPackListItem>();
	}
	
	@Override
	public void refresh() {
		page = 1;
		loadPage(true);
	}
	
	@Override
	public void loadMore() {
		loadPage(false);
	}
	
	@Override
	public int getPage() { 
		return page;
	}
	
	@Override
	public ListItemAdapter getData() {
		return items;
	}
	
	int type;
	int page = 1;
	
	RedPackListFragment fragment;
	ListItemAdapter<RedPackListItem> items;
	ResultListener listener;
	
	/**
	 * Requests the red pack list
	 * @param refresh true if replacing the current data pool
	 */
	private void loadPage(boolean refresh) {
		// A listener that reports itself inactive stops the request, while with no listener the
		// request is still sent.
		if (listener != null) {
			if (!listener.isActive()) {
				return;
			}
		}
		
		request = new RedPackListCall(this, "redPackList");
		request.executeAsync(new RedPackListCallback(this, refresh));
	}
	
	private RedPackListCall request;
}
