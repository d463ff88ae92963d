/*
 * Fetches the rooms for one ktvCode and turns them into a list of row items.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class RoomListForOrderTask extends ApiRequest
{
	private RoomListForOrderRequest request;

	RoomListForOrderTask(RoomListForOrderRequest roomListRequest, String method)
	{
		super(method);
		this.request = roomListRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		ArrayList items = new ArrayList();
		List roomBeans = FastJson.parseArray(response.body, RoomForOrderBean.class);
		// Each bean gets the request's ktvCode before it is wrapped; a null parse result gives an
		// empty list.
		if (roomBeans != null)
			for (int i = 0; i < roomBeans.size(); i++)
			{
				((RoomForOrderBean)roomBeans.get(i)).setKtvCode(this.request.ktvCode);
				// Items alternate by index: beans 0, 2 and 4 become RoomOrderItem and beans 1 and
				// 3 become PhotoGridItem, so five rooms yield three RoomOrderItems and two
				// PhotoGridItems.
				if ((i % 2) == 0)
					items.add(new RoomOrderItem(this.request.activity, (RoomForOrderBean)roomBeans.get(i)));
				else
					items.add(new PhotoGridItem(this.request.activity, (RoomForOrderBean)roomBeans.get(i)));
			}
		return items;
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
		params.putString("ktvCode", this.request.ktvCode);
	}
}
