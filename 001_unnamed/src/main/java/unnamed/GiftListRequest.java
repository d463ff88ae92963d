/*
 * Factory for the "giftList" call, which takes no parameters from the caller.
 */
package unnamed;

import java.util.List;

public final class GiftListRequest
	implements RequestFactory<List<GiftItem>>
{
	@Override
	public final ApiRequest<List<GiftItem>> ensureParams()
	{
		return new GiftListTask(this, "giftList");
	}
}
