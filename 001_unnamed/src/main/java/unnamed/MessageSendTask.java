package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class MessageSendTask extends ApiRequest
{
	private MessageSendRequest request;

	MessageSendTask(MessageSendRequest paramMessageSendRequest, String paramString)
	{
		super(paramString);
		this.request = paramMessageSendRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The raw result is returned, so callers read the body themselves.
		return paramJsonResult;
	}

	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
		// Only the phone value is sent.
		paramSignedRequest.putString("phone", this.request.phone);
	}
}
