/*
 * Fetches the gift list, limited to the current room's ktvCode when there is one, and wraps each
 * GiftBean in a GiftItem.
 */
package unnamed;

import com.iflytek.req.factory.bean.GiftBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GiftListTask extends ApiRequest
{
	GiftListTask(GiftListRequest giftListRequest, String method)
	{
		super(method);
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		ArrayList gifts = new ArrayList();
		List<GiftBean> giftBeans = FastJson.parseArray(response.body, GiftBean.class);
		// A null parse result yields an empty list rather than null, so callers can iterate
		// without a check.
		if (giftBeans != null)
		{
			Iterator beanIterator = giftBeans.iterator();
			while (beanIterator.hasNext())
				gifts.add(new GiftItem((GiftBean)beanIterator.next()));
		}
		return gifts;
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
		// Without a room, the call carries no parameters.
		if (UserSession.hasRoom())
			params.putString("ktvCode", UserSession.currentRoom.ktvCode);
	}
}
