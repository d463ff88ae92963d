/*
 * Supplies Alipay payment parameters: each provideParam call wraps the Alipay info string from the
 * trade response in a new AlipayOrderParam, and the flow argument is not kept.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

final class AlipayInfoSupplier implements PayParamProvider {
	private BaseAddPayTradeRes tradeRes;

	AlipayInfoSupplier(BasePayFlow flow, BaseAddPayTradeRes tradeRes) {
		this.tradeRes = tradeRes;
	}

	public final PayParam provideParam() {
		AlipayOrderParam alipayOrderParam = new AlipayOrderParam();
		alipayOrderParam.setOrderInfo(tradeRes.getAlipayInfo());
		return alipayOrderParam;
	}
}
