/*
 * Runs on the loader's background thread under the loader's lock and reloads pages 1 through the
 * loader's current page. For each page it sends a BatchPkArenaRequest covering ten arena numbers,
 * and PageResultCallback appends the results to dataList. When the loop ends, the collected list
 * becomes the adapter cache and UiRefreshRunnable is posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class PageLoadRunnable implements Runnable {

	final FightSongListLoader loader;
	final ListResultCallback callback;
	private ApiRequest request;

	PageLoadRunnable(FightSongListLoader loader, ListResultCallback callback,
	                        ApiRequest request) {
		this.loader = loader;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public final void run() {

		try {
			loader.lock.lock();

			int pageCount = loader.page;	// 重置页码前记录需要加载的页数
			// page is reset to 1 because execReq slices by loader.page and PageResultCallback
			// moves it forward after each page.
			loader.page = 1;

			ApiRequest req = null;

			// The loop ends after pageCount pages, when a newer load clears running, or when a
			// page reaches the last slice.
			fin: for (int i = 1; loader.running && i <= pageCount; i++) {

				req = execReq(request, callback, i);
				if (req != null) {

					// 106 means execReq just sent the slice that ends at the last arena number, so
					// any later page would be empty.
					if (loader.resultCode == 106) {
						loader.running = false;
						break fin;
					}

				} else {
					// 当前页没有数据时不刷新界面
					loader.loadThread = null;
					return;
				}
			}

			// The cache is filled while the lock is still held; UiRefreshRunnable later appends it
			// to the visible items.
			loader.adapter.cachedItems = loader.dataList;
			new Handler(Looper.getMainLooper()).post(new UiRefreshRunnable(this));
			// Clearing loadThread lets the next FightSongLoadCallback start a thread without
			// interrupting this one.
			loader.loadThread = null;
		} finally {
			loader.lock.unlock();
		}
	}

	/*
	 * 分割当前页的擂台编号并同步请求该页数据；当前页没有数据时返回null
	 */
	private ApiRequest execReq(final ApiRequest requestObj, ListResultCallback callback, int pageCount) {
		String[] arenaNos;
		ApiRequest req = requestObj;
		int from;
		int to;
		int len;
		int send = 0;

		fin: {
			String[] tmpData = loader.fightSongEntity.getList();

			// Example: page 2 covers indices 10 to 19. With 15 arena numbers, to is clamped to 14
			// and resultCode becomes 106.
			from = (loader.page - 1) * 10;
			to = loader.page * 10 - 1;
			len = tmpData.length;

			// Reaching the end exactly also counts as last: 20 numbers on page 2 give to 19 and
			// code 106.
			if (len - 1 <= to) {
				to = len - 1;
				loader.resultCode = 106;
			} else {
				loader.resultCode = 100;
			}

			// from is past to when the page starts beyond the list; page 3 with 15 numbers gives
			// from 20 and to 14.
			if (from > to) {
				arenaNos = null;
			} else {
				/*数据分页*/
				arenaNos = new String[to - from + 1];

				for (int i = from; i < to+1; i++) {
					arenaNos[i - from] = tmpData[i];
				}
				String logText = "";
				for (int i = 0; i < arenaNos.length; i++) {
					logText += arenaNos[i] + ",";
				}
				new StringBuilder().append(logText).append(" page = ").append(loader.page);
				Logger.error();
			}

			if (arenaNos == null) {
				break fin;
			}

			((BatchPkArenaRequest) req).arenaNos = arenaNos;
			// The callback carries the loop index, which tells it whether to start a new dataList.
			req.executeSync(new PageResultCallback(loader, pageCount, callback));
			send = 1;
		}

		return send == 0 ? null : req;
	}
}
