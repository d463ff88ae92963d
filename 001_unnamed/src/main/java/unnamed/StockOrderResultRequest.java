/*
 * Holds an order number and builds the getCreateStockOrderResult task, which returns the parsed
 * order status.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;

/**
 * 
 * 通过主动查询获取订单处理结果
 * 
 */
public final class StockOrderResultRequest implements RequestFactory<BaseOrderStatus> {
    String orderNo;

    public StockOrderResultRequest(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public final ApiRequest<BaseOrderStatus> ensureParams() {
        return new StockOrderResultTask(this, "getCreateStockOrderResult");
    }
}
