package unnamed;

import com.iflytek.lib.pay.PayResult;

final class AlipayPayCallback implements PayExecutorCallback<AlipayOrderParam> {
    // 购物订单
    private StockOrderPayment outer;
    // 订单编号
    private String orderNo;

    AlipayPayCallback(StockOrderPayment stockOrderPayment, String orderNo) {
        this.outer = stockOrderPayment;
        this.orderNo = orderNo;
    }

    @Override
    public final void onResult(PayResult<AlipayOrderParam> payResult) {
        // Success, and processing (which may still end paid), have the order checked. Cancel and
        // every other status pass a message instead.
        switch (payResult.getStatus()) {
            case HANDLING:
            case SUCCESS:
                StockOrderPayment.checkOrder(this.outer, this.orderNo);
                break;
            case CANCEl:
                StockOrderPayment.showOrderError(this.outer, "支付取消");
                break;
            default:
                StockOrderPayment.showOrderError(this.outer, "支付失败");
                break;
        }
    }
}
