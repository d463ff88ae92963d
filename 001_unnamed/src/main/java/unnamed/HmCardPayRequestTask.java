/*
 * Request task for the member-card payment API. It returns the server's result unchanged and fills
 * the request parameters from its owning HmCardPayRequest.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 会员卡支付 请求任务
 */
final class HmCardPayRequestTask extends ApiRequest<BaseResultJson> {
	private HmCardPayRequest owner;
	
	/**
	 * 会员卡支付 请求任务
	 * 
	 * @param requestFactory
	 *            会员卡支付接口 参数构造类
	 * @param api
	 */
	HmCardPayRequestTask(HmCardPayRequest requestFactory, String api) {
		super(api);
		owner = requestFactory;
	}

	@Override
	protected final BaseResultJson parseResult(BaseResultJson p, boolean apierror, BaseResultJson httpFaildResult) {
		return p;
	}

	@Override
	protected final void fillParams(SignedRequest params) {
		// Without trade info no trade fields are sent, and only ktvCode can still be added.
		if(owner.tradeInfo != null) {
			params.putString("tradeNo", owner.tradeInfo.getTradeNo());
			// The password is sent only when the card needs one and a non-empty password was
			// given. Otherwise the field is left out.
			if(owner.tradeInfo.getHmcardPayInfo().isNeedPassword() && KtvHelper.hasLength(owner.password)) {
				params.putString("password", owner.password);
			}
			params.putInt("orderType", owner.tradeInfo.getHmcardPayInfo().getOrderType());
			params.putString("title", owner.tradeInfo.getHmcardPayInfo().getTitle());
		}
		
		if(UserSession.hasRoom()) {
			params.putString("ktvCode", UserSession.currentRoom.ktvCode);
		}
	}
}
