/*
 * Holds the trade info and password for a member-card payment and turns them into a request task
 * for the hmCardPay API. The task reads both package-private fields directly.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 会员卡支付接口 请求
 */
public final class HmCardPayRequest implements RequestFactory<BaseResultJson> {
	BaseAddPayTradeRes tradeInfo;
	String password;

	/**
	 * 构造函数
	 * 
	 * @param info
	 *            交易信息
	 */
	public HmCardPayRequest(BaseAddPayTradeRes info, String password) {
		tradeInfo = info;
		this.password = password;
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		return new HmCardPayRequestTask(this, "hmCardPay");
	}
}
