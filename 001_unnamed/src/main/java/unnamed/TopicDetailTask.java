/*
 * Fetches the songs of one topic, parses the body as SingerTextInfo entries and wraps each one in
 * a TopicSongItem bound to the request's activity and SongCategory.
 */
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

	TopicDetailTask(TopicDetailRequest detailRequest, String action)
	{
		super(action);
		this.request = detailRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		ArrayList items = new ArrayList();
		List<SingerTextInfo> listObject = FastJson.parseArray(response.body, SingerTextInfo.class);
		// A null parse result returns an empty list.
		if (listObject != null)
		{
			Iterator singerIterator = listObject.iterator();
			while (singerIterator.hasNext())
				items.add(new TopicSongItem(this.request.activity, (SingerTextInfo)singerIterator.next(), this.request.listener));
		}
		return items;
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest)
	{
		// "tid" is always sent; ktvCode is added only while UserSession has a room.
		signedRequest.putInt("tid", this.request.topicId);
		if (UserSession.hasRoom())
			signedRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
	}
}
