/*
 * Posts the phone number to "messageSend" and returns the raw response envelope without parsing
 * the body.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class MessageSendTask extends ApiRequest
{
	private MessageSendRequest request;

	MessageSendTask(MessageSendRequest sendRequest, String action)
	{
		super(action);
		this.request = sendRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		return response;
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
		params.putString("phone", this.request.phone);
	}
}
