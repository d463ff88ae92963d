/*
 * Fetches stock entries, limited to the current room's ktvCode when there is one, and wraps each
 * StockBean in a StockAdapter.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StockTask extends ApiRequest
{
	StockTask(StockRequest stockRequest, String method)
	{
		super(method);
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		ArrayList stocks = new ArrayList();
		List<StockBean> stockBeans = FastJson.parseArray(response.body, StockBean.class);
		// A null parse result gives an empty list, never null.
		if (stockBeans != null)
		{
			Iterator beanIterator = stockBeans.iterator();
			while (beanIterator.hasNext())
				stocks.add(new StockAdapter((StockBean)beanIterator.next()));
		}
		return stocks;
	}

	@Override
	protected final void fillParams(SignedRequest request)
	{
		// The only parameter is ktvCode, and it is sent only while UserSession has a room.
		if (UserSession.hasRoom())
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
	}
}
