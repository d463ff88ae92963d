/*
 * Routes a stock order's pay status: success checks the order by its number, and an error shows
 * the message.
 */
package unnamed;

final class PayResultCallback implements StatusListener {
    // 购物订单
    private StockOrderPayment outer;
    // 订单号
    private String orderNo;

    PayResultCallback(StockOrderPayment stockOrderPayment, String orderNo) {
        this.outer = stockOrderPayment;
        this.orderNo = orderNo;
    }

    @Override
    public final void onSuccess() {
        StockOrderPayment.checkOrder(this.outer, this.orderNo);
    }

    @Override
    public final void onError(int code, String msg) {
        // The error code is not shown; only msg reaches the user.
        StockOrderPayment.showOrderError(this.outer, msg);
    }
}
