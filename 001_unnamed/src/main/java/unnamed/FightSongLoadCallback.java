/*
 * Receives the fetched FightSongEntity for FightSongListLoader. It either reports an empty list at
 * once or restarts the page-loading thread. The loader's lock is held for the whole success path.
 * The new PageLoadRunnable takes the same lock, so that thread only proceeds after onSuccess
 * returns.
 */
package unnamed;

import com.iflytek.fightsong.FightSongEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;

final class FightSongLoadCallback implements ResponseCallback {

	private FightSongListLoader loader;
	private ListResultCallback callback;
	private ApiRequest request;

	FightSongLoadCallback(FightSongListLoader loader,
	                      ListResultCallback listResultCallback,
	                      ApiRequest request) {

		this.loader = loader;
		callback = listResultCallback;
		this.request = request;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson resultJson) {
		final FightSongEntity changed = (FightSongEntity) result;

		try {
			loader.lock.lock();

			loader.fightSongEntity = changed;
			// latestEntity and the request's listVersion are replaced only when the server reports
			// a different list version; otherwise the previously stored latest list is reused.
			if (! changed.getListVersion().equals(loader.entityRequest.listVersion)) {
				Logger.error();
				loader.latestEntity = changed;
				loader.entityRequest.listVersion = changed.getListVersion();
			}

			// An empty or missing arena list ends the load here with code 106, an empty adapter
			// cache and the no-more state, and no thread is started.
			if (loader.latestEntity.getList() == null ||
					loader.latestEntity.getList().length == 0) {

				loader.lastResult = resultJson;
				loader.resultCode = 106;
				loader.lastResult.code = loader.resultCode;

				loader.dataList = new ArrayList<ArenaListAdapter>();
				if (loader.clearListener != null) {
					loader.clearListener.onClear();
				}
				loader.adapter.cachedItems = loader.dataList;
				callback.handleResult(loader.dataList, loader.loadingMore, loader.lastResult);
				loader.statusListener.onNoMore();

				loader.adapter.notifyDataSetChanged();
				Logger.error();
				return;
			}

			// The current entity takes the latest list, so paging works over the newest arena
			// numbers even when the version was unchanged.
			loader.fightSongEntity.setList(loader.latestEntity.getList());

			Logger.error();
			// 已有加载线程时先停止并等待它，再启动新的加载线程
			if (loader.loadThread == null) {
				Logger.error();
				loader.startLoadThread(callback, request);
			} else {
				Logger.error();
				// Clearing running stops the old thread's page loop at its next check. The
				// interrupt and a join of at most 3000 ms give that thread time to end before its
				// replacement starts.
				loader.running = false;
				loader.loadThread.interrupt();
				try {
					loader.loadThread.join(3000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				loader.startLoadThread(callback, request);
			}
		} finally {
			loader.lock.unlock();
		}
	}

	@Override
	public final boolean isAlive() {
		return callback.isInvalid();
	}

	@Override
	public final void onError(BaseResultJson error) {
		// Stores the error, ends the fragment's refresh state, then passes the error to the caller.
		loader.lastResult = error;
		loader.fragment.onLoadComplete();
		callback.handleError(error);
	}
}
