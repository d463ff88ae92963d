/*
 * Request that creates a payment trade for a service reward. fillParams sends the reward number
 * and payment type taken from the factory. parseResult reads the body JSON into an
 * AddTradeForServiceRewardRes through FastJson.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.order.service.AddTradeForServiceRewardRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ServiceRewardRequest extends ApiRequest {
	private ServiceRewardRequestFactory rewardRequest;

	ServiceRewardRequest(ServiceRewardRequestFactory rewardRequestFactory, String action) {
		super(action);
		this.rewardRequest = rewardRequestFactory;
	}

	@Override
	protected final Object parseResult(BaseResultJson resultJson, boolean matched, Object callbackObj) {
		return FastJson.parseObject(resultJson.body, AddTradeForServiceRewardRes.class);
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest) {
		signedRequest.putString("serviceRewardNo", this.rewardRequest.serviceRewardNo);
		signedRequest.putString("paymentType", this.rewardRequest.paymentType);
	}
}
