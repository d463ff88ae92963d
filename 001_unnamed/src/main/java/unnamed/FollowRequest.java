/*
 * Factory for the "follow" call; holds the target uid and the op string that FollowTask sends
 * unchanged.
 */
package unnamed;

import com.iflytek.req.factory.bean.FollowRes;

public final class FollowRequest
	implements RequestFactory<FollowRes>
{
	String op;
	int toUid;

	public FollowRequest(int targetUid, String operation)
	{
		this.toUid = targetUid;
		this.op = operation;
	}

	@Override
	public final ApiRequest<FollowRes> ensureParams()
	{
		return new FollowTask(this, "follow");
	}
}
