/*
 * Turns a stock trade result into the Alipay order parameter handed to the pay layer. The order
 * info is the trade result's Alipay string.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockAddPayTradeRes;

final class AlipayParamsProvider implements PayParamProvider {
    private StockAddPayTradeRes payInfo;

    AlipayParamsProvider(StockOrderPayment stockOrderPayment, StockAddPayTradeRes result) {
        this.payInfo = result;
    }

    @Override
    public final PayParam provideParam() {
        AlipayOrderParam alipayRequest = new AlipayOrderParam();
        // Each call builds a new AlipayOrderParam, so repeated calls never share one object.
        alipayRequest.setOrderInfo(payInfo.getAlipayInfo());
        return alipayRequest;
    }
}
