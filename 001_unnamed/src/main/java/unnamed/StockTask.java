package unnamed;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StockTask extends ApiRequest
{
	StockTask(StockRequest paramStockRequest, String paramString)
	{
		super(paramString);
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		ArrayList localArrayList = new ArrayList();
		List<StockBean> listObject = FastJson.parseArray(paramJsonResult.body, StockBean.class);
		// A null parse result gives an empty list, so callers never receive null.
		if (listObject != null)
		{
			Iterator localIterator = listObject.iterator();
			while (localIterator.hasNext())
				localArrayList.add(new StockAdapter((StockBean)localIterator.next()));
		}
		return localArrayList;
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// ktvCode is sent only while a room is set, and otherwise no params are sent.
		if (UserSession.hasRoom())
			paramSignedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
	}
}
