/*
 * Supplies payment parameters as an AlipayOrderParam holding the trade response's Alipay order
 * info; the flow argument is not kept, and each call builds a new parameter object.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

final class PayInfoProvider implements PayParamProvider {
   private BaseAddPayTradeRes payTradeRes;

    PayInfoProvider(OrderPaymentFlow flow, BaseAddPayTradeRes payTradeRes) {
        this.payTradeRes = payTradeRes;
    }

    @Override
    public final PayParam provideParam() {
        AlipayOrderParam param = new AlipayOrderParam();
        param.setOrderInfo(this.payTradeRes.getAlipayInfo());
        return param;
    }
}
