/*
 * Creates the tip order for a service: the request is built from the owning pay task's stock order
 * and the waiter's tip amount, and the reply body is parsed as CreateServiceRewardOrderRes.
 */
package unnamed;

import com.iflytek.pay.BaseCreateOrderRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.order.service.CreateServiceRewardOrderRes;
import com.iflytek.xmmusic.order.service.WaiterConst;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 创建服务小费订单
 * 
 */
final class CreateServiceRewardOrderTask
  extends BaseOrderTask
{
  private ServiceRewardPayTask owner;
  
  CreateServiceRewardOrderTask(ServiceRewardPayTask payTask, BaseFragmentActivity fragmentActivity)
  {
    super(fragmentActivity);
    this.owner = payTask;
  }
  
  /**
   * Both owner.waiterInfo and the stock order's attendant info are dereferenced, so both must be
   * set before this runs; the service type is always KTVSTOCKORDER.
   */
  @Override
  protected final ApiRequest<BaseResultJson> createRequest()
  {
	// 构造交易请求
    return AppUtils.resolveCall(new TradeRequestParams(this.owner.stockOrder.getOrderNo(), WaiterConst.EServiceType.KTVSTOCKORDER.getType(), this.owner.stockOrder.getAttendantInfo().getAttendantUserId(), this.owner.stockOrder.getKtvCode(), this.owner.stockOrder.getRoomCode(), this.owner.waiterInfo.getServiceReward()));
  }
  
  @Override
  protected final BaseCreateOrderRes parseCreateOrderRes(BaseResultJson resultJson)
  {
    return FastJson.parseObject(resultJson.body, CreateServiceRewardOrderRes.class);
  }
}
