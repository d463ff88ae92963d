/*
 * Request for the room order list. It sends no parameters and turns the response body into
 * RoomOrderListItem rows.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.myorder.RoomOrderBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class RoomOrderListRequest extends ApiRequest<List<RoomOrderListItem>> {

	RoomOrderListRequest(RoomOrderListProvider requestFactory, String apiName) {
		super(apiName);
	}

	@Override
	protected final List<RoomOrderListItem> parseResult(BaseResultJson baseResultJson, boolean code, List<RoomOrderListItem> obj) {
		List<RoomOrderBean> beans = FastJson.parseList(baseResultJson.body, RoomOrderBean.class);
		List<RoomOrderListItem> items = new ArrayList<>();
		// A null or empty parse result gives an empty list, never null, so callers can iterate
		// without a check.
		if (beans != null && beans.size() > 0) {
			for (int i = 0, size = beans.size(); i < size; i++) {
				// Each bean keeps the whole response, so RoomOrderListItem can compare the response
				// timeStamp with the order end time.
				beans.get(i).setBase(baseResultJson);
				// Each row's constructor creates its own countdown timer and state, so rows from
				// separate responses never share a timer.
				items.add(new RoomOrderListItem(beans.get(i)));
			}
		}
		return items;
	}

	@Override
	protected final void fillParams(SignedRequest qb) {
	}
}
