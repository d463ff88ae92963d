/*
 * Loads talent users page by page for a listener-driven screen. refresh() resets the page to 1 and
 * replaces the rows, while loadMore() appends rows for the current page. Both go through load(),
 * which sends one signed request and turns each returned person into a row. The page counter is
 * shared between the two calls and only moves forward after a successful answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged talent ranking: each user becomes a ranked user row. Every answer, success or error, goes
 * to the listener.
 */
public final class TalentAdapterProvider implements PagedDataSource {
	/**
	 * Each row casts this to Activity, so an Activity must be passed in.
	 */
	private Context context;
	private ResultListener listener;
	private int page = 1;
	private ListItemAdapter data;

	public TalentAdapterProvider(Context context, ResultListener listener) {
		this.context = context;
		this.listener = listener;
		this.data = new ListItemAdapter();
	}

	@Override
	public void refresh() {
		page = 1;
		load(true);
	}

	@Override
	public void loadMore() {
		load(false);
	}

	@Override
	public ListItemAdapter getData() {
		return data;
	}

	@Override
	public int getPage() {
		return page;
	}

	private void load(final boolean refresh) {
		// A null listener still loads; only a listener that reports inactive stops the request.
		if (listener != null && !listener.isActive()) {
			return;
		}
		// The page is captured when the request is built. For example, refresh sends page 1, and
		// after code 100 the next loadMore sends page 2.
		final int requestPage = page;
		new ApiRequest<List<UserListAdapter>>("talentUserList") {
			@Override
			protected List<UserListAdapter> parseResult(BaseResultJson response, boolean isLoadMore, List<UserListAdapter> extra) {
				List<KtvPersosnInfo> persons = response.getListBody(KtvPersosnInfo.class);
				List<UserListAdapter> items = new ArrayList<UserListAdapter>();
				// A missing list yields no rows, so a refresh then empties the adapter.
				if (persons != null) {
					for (KtvPersosnInfo person : persons) {
						items.add(new UserListAdapter(person, (Activity) context));
					}
				}
				return items;
			}

			@Override
			protected void fillParams(SignedRequest params) {
				params.putInt("page", requestPage);
			}
		}.executeAsync(new ResponseCallback<List<UserListAdapter>>() {
			@Override
			public void onError(BaseResultJson resultJson) {
				if (listener != null) {
					listener.onResult(resultJson);
				}
			}

			@Override
			public void onSuccess(List<UserListAdapter> result, BaseResultJson resultJson) {
				if (refresh) {
					data.setData(result);
				} else {
					data.addItems(result);
				}
				// Only code 100 advances the page, so another code asks for the same page again.
				if (resultJson.code == 100) {
					page++;
				}
				if (listener != null) {
					listener.onResult(resultJson);
				}
			}

			@Override
			public boolean isAlive() {
				// True drops the answer: the screen that asked is gone.
				return listener != null && !listener.isActive();
			}
		});
	}
}
