/*
 * Runs on the main thread after PageLoadRunnable finishes. It calls clearListener, hands the
 * collected dataList to the callback, appends the cached items to the adapter, refreshes the view
 * and ends the fragment's loading state. Finally it shows no more data for code 106 and the
 * has-more state for any other code.
 */
package unnamed;

final class UiRefreshRunnable implements Runnable {

	private PageLoadRunnable pageLoad;

	UiRefreshRunnable(PageLoadRunnable loader) {
		this.pageLoad = loader;
	}

	@Override
	public final void run() {
		Logger.error();

		if (pageLoad.loader.clearListener != null) {
			pageLoad.loader.clearListener.onClear();
		}
		pageLoad.callback.handleResult(pageLoad.loader.dataList,
				pageLoad.loader.loadingMore, pageLoad.loader.lastResult);
		// 将缓存的数据一次性加入适配器
		ListItemAdapter<ArenaListAdapter> adapter = pageLoad.loader.adapter;
		// Items are appended rather than replaced, so earlier pages stay listed after a load-more.
		if (adapter.cachedItems != null) {
			adapter.items.addAll(adapter.cachedItems);
			new StringBuilder("addDataListNotUI... size = ").append(adapter.items.size());
			Logger.error();
		}
		pageLoad.loader.adapter.notifyDataSetChanged();

		pageLoad.loader.fragment.onLoadComplete();

		/*
		 * 没有更多数据时显示无更多状态
		 */
		if (pageLoad.loader.resultCode == 106) {
			pageLoad.loader.statusListener.onNoMore();
		} else {
			pageLoad.loader.statusListener.onHasMore();
		}
	}
}
