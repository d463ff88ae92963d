/*
 * Keeps the reward number, taken from the orderNo argument, and the payment type. Each
 * ensureParams call creates a new request for addTradeForServiceReward.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

public final class ServiceRewardRequestFactory implements RequestFactory<BaseAddPayTradeRes> {
	String serviceRewardNo;
	String paymentType;

	public ServiceRewardRequestFactory(String orderNo, String paymentType) {
		this.serviceRewardNo = orderNo;
		this.paymentType = paymentType;
	}

	@Override
	public final ApiRequest<BaseAddPayTradeRes> ensureParams() {
		return new ServiceRewardRequest(this, "addTradeForServiceReward");
	}
}
