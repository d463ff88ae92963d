package unnamed;

import com.iflytek.req.factory.bean.GiftBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GiftListTask extends ApiRequest
{
	GiftListTask(GiftListRequest paramGiftListRequest, String paramString)
	{
		super(paramString);
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		ArrayList localArrayList = new ArrayList();
		List<GiftBean> listGiftBean = FastJson.parseArray(paramJsonResult.body, GiftBean.class);
		// A null parse result gives an empty list, so callers never receive null.
		if (listGiftBean != null)
		{
			Iterator localIterator = listGiftBean.iterator();
			while (localIterator.hasNext())
				localArrayList.add(new GiftItem((GiftBean)localIterator.next()));
		}
		return localArrayList;
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// ktvCode is sent only while a room is set.
		if (UserSession.hasRoom())
			paramSignedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
	}
}
