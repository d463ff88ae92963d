/*
 * Factory for the "messageSend" call; holds the phone number that MessageSendTask posts as
 * "phone".
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class MessageSendRequest
	implements RequestFactory<BaseResultJson>
{
	String phone;

	public MessageSendRequest(String phoneNumber)
	{
		this.phone = phoneNumber;
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams()
	{
		return new MessageSendTask(this, "messageSend");
	}
}
