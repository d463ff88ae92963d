/*
 * Holds the review screen's activity, order and loaded waiter; loadWaiter fetches the attendant by
 * user ID and hands the reply to WaiterLoadCallback, which stores it in waiterInfo.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.StockOrderBean;
import com.iflytek.xmmusic.order.service.WaiterEvaluateActivity;
import com.iflytek.xmmusic.order.service.WaiterInfo;

/**
 * 服务员评价
 * 
 */
public final class WaiterEvaluatePresenter
{
  public WaiterEvaluateActivity activity;
  /**
   * 支付小费的服务员订单
   */
  public StockOrderBean stockOrder;
  /**
   * 服务员信息
   */
  public WaiterInfo waiterInfo;
  
  public WaiterEvaluatePresenter(StockOrderBean stockOrder, WaiterEvaluateActivity activity)
  {
    this.stockOrder = stockOrder;
    this.activity = activity;
  }
  
  /**
   * Needs the order's attendant info; the call is asynchronous, so waiterInfo is updated later.
   */
  public final void loadWaiter()
  {
	// 加载服务员信息
    AppUtils.resolveCall(new AttendantInfoRequestFactory(this.stockOrder.getAttendantInfo().getAttendantUserId())).executeAsync(new WaiterLoadCallback(this));
  }
}
