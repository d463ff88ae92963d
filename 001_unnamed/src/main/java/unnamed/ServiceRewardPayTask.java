/*
 * Supplies the tip payment steps to BasePayFlow. CreateServiceRewardOrderTask creates the order
 * from the stock order and the waiter's tip. A pay-trade request and a status poll each take the
 * created order's number, and isSupportedType names the status that counts as paid. Both fields
 * are read directly by CreateServiceRewardOrderTask when it builds its request, so waiterInfo must
 * be loaded before the order is created.
 */
package unnamed;

import com.iflytek.pay.BaseCreateOrderRes;
import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.myorder.StockOrderBean;
import com.iflytek.xmmusic.order.service.ServiceRewardOrderStatus;
import com.iflytek.xmmusic.order.service.WaiterConst;
import com.iflytek.xmmusic.order.service.WaiterInfo;

/**
 * 小费打赏支付任务
 * 
 */
public final class ServiceRewardPayTask extends BasePayFlow<BaseOrderStatus, ServiceRewardOrderStatus>
{
  /**
   * 服务员信息
   */
  WaiterInfo waiterInfo;
  /**
   * 服务员对应的订单
   */
  StockOrderBean stockOrder;

  public ServiceRewardPayTask(BaseFragmentActivity activity, StockOrderBean stockOrder,
      WaiterInfo waiterInfo, RewardPayCallback listener)
  {
    super(activity, listener);
    this.stockOrder = stockOrder;
    this.waiterInfo = waiterInfo;
  }

  @Override
  protected final BaseOrderTask createPoller() 
  {
    return new CreateServiceRewardOrderTask(this, activity);
  }

  @Override
  protected final ApiRequest<BaseAddPayTradeRes> createPayTrade(BaseCreateOrderRes createdOrder, PayType payType)
  {
    // The payment type is passed on as its tag.
    return AppUtils.resolveCall(new ServiceRewardRequestFactory(createdOrder.getOrderNo(), payType.getTag()));
  }

  @Override
  protected final PollingRequest<BaseOrderStatus, ServiceRewardOrderStatus> createPayFlow(BaseCreateOrderRes createdOrder)
  {
    return new PollingRequest<>(AppUtils.resolveCall(new ServiceRewardOrderQuery(createdOrder.getOrderNo())), ServiceRewardOrderStatus.class);
  }

  @Override
  protected final boolean isSupportedType(String status)
  {
    // Only ORDER_TRADE_SUCCESS is accepted; because equals is called on the constant's value, a
    // null status simply compares unequal.
    return WaiterConst.EServiceRewardOrderStatus.ORDER_TRADE_SUCCESS.getValue().equals(status);
  }
}
