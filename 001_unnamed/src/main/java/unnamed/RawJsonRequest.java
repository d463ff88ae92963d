/*
 * Sends no parameters of its own and returns the server's reply unchanged as the result, so
 * callers get the raw BaseResultJson.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RawJsonRequest extends ApiRequest<BaseResultJson>
{

	@Override
	protected BaseResultJson parseResult(BaseResultJson response,
			boolean isLoadMore, BaseResultJson extra)
	{
		return response;
	}

	@Override
	protected void fillParams(SignedRequest params)
	{
	}

	public RawJsonRequest(String apiMethod)
	{
		super(apiMethod);
	}

}
