/*
 * Builds the signed request for a trade action. fillParams copies six fields of the
 * TradeRequestParams into the SignedRequest, with attendantUserId as the only integer. parseResult
 * hands back the BaseResultJson unchanged, so callers read its code and body themselves.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class AddTradeRequest extends ApiRequest {
	private TradeRequestParams params;

	AddTradeRequest(TradeRequestParams tradeRequestParams, String action) {
		super(action);
		this.params = tradeRequestParams;
	}

	@Override
	protected final Object parseResult(BaseResultJson resultJson, boolean matched, Object callbackObj) {
		return resultJson;
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest) {
		signedRequest.putString("source", this.params.source);
		signedRequest.putString("type", this.params.type);
		signedRequest.putInt("attendantUserId", this.params.attendantUserId);
		signedRequest.putString("ktvCode", this.params.ktvCode);
		signedRequest.putString("roomCode", this.params.roomCode);
		signedRequest.putString("serviceReward", this.params.serviceReward);
	}
}
