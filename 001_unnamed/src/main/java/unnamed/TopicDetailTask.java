package unnamed;

import com.iflytek.selectsong.TopicSongItem;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TopicDetailTask extends ApiRequest
{
	private TopicDetailRequest request;

	TopicDetailTask(TopicDetailRequest paramTopicDetailRequest, String paramString)
	{
		super(paramString);
		this.request = paramTopicDetailRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		ArrayList localArrayList = new ArrayList();
		List<SingerTextInfo> listObject = FastJson.parseArray(paramJsonResult.body, SingerTextInfo.class);
		// A null parse result gives an empty list, so callers never receive null.
		if (listObject != null)
		{
			Iterator localIterator = listObject.iterator();
			while (localIterator.hasNext())
				localArrayList.add(new TopicSongItem(this.request.activity, (SingerTextInfo)localIterator.next(), this.request.listener));
		}
		return localArrayList;
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// tid is always sent, and ktvCode is added only while a room is set.
		paramSignedRequest.putInt("tid", this.request.topicId);
		if (UserSession.hasRoom())
			paramSignedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
	}
}
