package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class RoomListForOrderTask extends ApiRequest
{
	private RoomListForOrderRequest request;

	RoomListForOrderTask(RoomListForOrderRequest paramRoomListForOrderRequest, String paramString)
	{
		super(paramString);
		this.request = paramRoomListForOrderRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		ArrayList localArrayList = new ArrayList();
		List localList = FastJson.parseArray(paramJsonResult.body, RoomForOrderBean.class);
		if (localList != null)
			for (int i = 0; i < localList.size(); i++)
			{
				((RoomForOrderBean)localList.get(i)).setKtvCode(this.request.ktvCode);
				// Even indexes become RoomOrderItem and odd ones PhotoGridItem, so five rooms give
				// RoomOrderItem at 0, 2 and 4 and PhotoGridItem at 1 and 3.
				if ((i % 2) == 0)
					localArrayList.add(new RoomOrderItem(this.request.activity, (RoomForOrderBean)localList.get(i)));
				else
					localArrayList.add(new PhotoGridItem(this.request.activity, (RoomForOrderBean)localList.get(i)));
			}
		// When the parse yields null, an empty list is returned.
		return localArrayList;
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		paramSignedRequest.putString("ktvCode", this.request.ktvCode);
	}
}
