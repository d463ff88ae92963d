/*
 * Requests arena details for one batch of arena numbers and wraps each parsed arena for the list.
 * PageLoadRunnable sets arenaNos before each run. fillParams sends them as a string list, and
 * parseResult turns the body into ArenaListAdapter items in server order.
 */
package unnamed;

import com.iflytek.fightsong.ArenaList;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>分页数据请求</p>
 */
public final class BatchPkArenaRequest extends ApiRequest<List<ArenaListAdapter>> {

	/**
	 * Holds at most ten numbers per run, since execReq slices ten per page. It must be set before
	 * the request executes.
	 */
	String[] arenaNos;

	@Override
	protected final List<ArenaListAdapter> parseResult(BaseResultJson resultJson,
	                                                   boolean cacheData,
	                                                   List<ArenaListAdapter> obj) {
		final List<ArenaList> list;
		list = FastJson.parseArray(resultJson.body, ArenaList.class);

		final List<ArenaListAdapter> listAdapters = new ArrayList<ArenaListAdapter>();
		// A null parse result gives an empty list, so callers can always iterate the result.
		if (list == null) {
			return listAdapters;
		}

		for (ArenaList arena : list) {
			listAdapters.add(new ArenaListAdapter(new ArenaHolder(arena)));
		}
		return listAdapters;
	}

	public BatchPkArenaRequest() {
		super("getBatchPkArenaInfo");
	}

	@Override
	protected final void fillParams(SignedRequest request) {
		request.putStringList("arenaNos", Arrays.asList(arenaNos));
	}
}
