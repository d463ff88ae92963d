/*
 * Posts the follow call and parses the reply body into FollowRes.
 */
package unnamed;

import com.iflytek.req.factory.bean.FollowRes;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FollowTask extends ApiRequest
{
	private FollowRequest request;

	FollowTask(FollowRequest followRequest, String action)
	{
		super(action);
		this.request = followRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		return FastJson.parseObject(response.body, FollowRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
		// "from" is the signed-in user's uid sent as a string, while "to" goes as an int;
		// UserSession.currentUser must be set before this runs.
		params.putString("from", String.valueOf(UserSession.currentUser.uid));
		params.putInt("to", this.request.toUid);
		params.putString("op", this.request.op);
	}
}
