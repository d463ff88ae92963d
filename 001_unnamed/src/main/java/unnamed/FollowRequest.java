package unnamed;

import com.iflytek.req.factory.bean.FollowRes;

public final class FollowRequest
	implements RequestFactory<FollowRes>
{
	String op;
	int toUid;

	/**
	 * The constructor takes toUid first and op second.
	 */
	public FollowRequest(int paramInt, String paramString)
	{
		this.toUid = paramInt;
		this.op = paramString;
	}

	@Override
	public final ApiRequest<FollowRes> ensureParams()
	{
		return new FollowTask(this, "follow");
	}
}
