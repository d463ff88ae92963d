/*
 * Handles one page result inside PageLoadRunnable. It resets the loader's dataList on page 1,
 * records the result, advances the page counters, removes arenas currently in PK and appends the
 * rest. Errors are stored and then forwarded to the list callback on the main thread through
 * ErrorPostRunnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PageResultCallback implements ResponseCallback {
	private FightSongListLoader loader;
	private int pageIndex;
	final ListResultCallback callback;

	PageResultCallback(FightSongListLoader loader,
			int i, ListResultCallback callback) {
		this.loader = loader;
		this.pageIndex = i;
		this.callback = callback;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson resultJson) {
		final List<ArenaListAdapter> list = (List<ArenaListAdapter>) result;

		// Only the first page of a run starts a fresh list; later pages append to it.
		if (pageIndex == 1) {
			loader.dataList = new ArrayList<ArenaListAdapter>();
		}

		// setResult replaces the server code with the loader's resultCode, so the checks below
		// test the 100 or 106 set by execReq rather than the raw server value.
		loader.setResult(resultJson);
		// backupPage keeps the page just loaded, so a later load call continues through loadMore.
		loader.backupPage = loader.page;

		// Example: loading more on page 2 with code 100 moves page to 3, while code 106 leaves it
		// at 2.
		if (loader.loadingMore && resultJson != null && resultJson.code == 100) {
			loader.page++;
		} else if (!loader.loadingMore
				&& resultJson != null
				&& (resultJson.code == 100 || resultJson.code == 106)) {
			loader.page = 2;
		}
		/* 删除正在PK的擂台 */
				for (Iterator<ArenaListAdapter> it = list.iterator(); it.hasNext();) {
					final ArenaListAdapter item = it.next();
					if (item.arenaHolder.arena.isPking()) {
						it.remove();
						new StringBuilder("删除正在PK的Item...>> ").append(item.arenaHolder.arena.getSongName());
						Logger.error();
					}
				}
		loader.dataList.addAll(list);
		new StringBuilder("临时数据大小：").append(loader.dataList.size());
		Logger.error();
		new StringBuilder("execReq >> run  page = ").append(loader.page);
		Logger.error();
	}

	@Override
	public final boolean isAlive() {
		return callback.isInvalid();
	}

	@Override
	public final void onError(BaseResultJson error) {
		loader.setResult(error);

		final Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new ErrorPostRunnable(this, error));
	}

}
