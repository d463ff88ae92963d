/*
 * Factory for the parameterless "getBindHmCardInfo" call, which returns the raw BaseResultJson.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BindHmCardInfoRequest
	implements RequestFactory<BaseResultJson>
{
	@Override
	public final ApiRequest<BaseResultJson> ensureParams()
	{
		return new BindHmCardInfoTask(this, "getBindHmCardInfo");
	}
}
