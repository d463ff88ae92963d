package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Trade fields of a waiter's service reward: the stock order number (source), the service type,
 * the attendant, the KTV and room, and the reward.
 */
final class TradeRequestParams implements RequestFactory<BaseResultJson> {
	String source;
	String type;
	int attendantUserId;
	String ktvCode;
	String roomCode;
	String serviceReward;

	TradeRequestParams(String source, String type, int attendantUserId, String ktvCode, String roomCode,
			float serviceReward) {
		this.source = source;
		this.type = type;
		this.attendantUserId = attendantUserId;
		this.ktvCode = ktvCode;
		this.roomCode = roomCode;
		this.serviceReward = String.valueOf(serviceReward);
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		return new AddTradeRequest(this, "addTrade");
	}
}
