package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Holds the card id, phone and validation code for binding a member card ("bindHmCard", the
 * counterpart of "unbindHmCard").
 */
public final class BindMemCardRequest implements RequestFactory<BaseResultJson>
{
	String cardId;
	String phone;
	String validCode;

	public BindMemCardRequest(String cardId, String phone, String validCode)
	{
		this.cardId = cardId;
		this.phone = phone;
		this.validCode = validCode;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final ApiRequest<BaseResultJson> ensureParams()
	{
		return new BindMemCardCall(this, "bindHmCard");
	}
}
