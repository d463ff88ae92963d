/*
 * Sends the tip order number as the serviceRewardNo parameter and parses the reply body into a
 * BaseOrderStatus.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 服务小费订单查询请求
 * 
 */
final class ServiceRewardOrderRequest
  extends ApiRequest<BaseOrderStatus>
{
  private ServiceRewardOrderQuery owner;
  
  ServiceRewardOrderRequest(ServiceRewardOrderQuery query, String actionName)
  {
    super(actionName);
    this.owner = query;
  }
  
  @Override
  protected final BaseOrderStatus parseResult(BaseResultJson response, boolean isLoadMore, BaseOrderStatus cached)
  {
    // Ignores isLoadMore and the cached value, so each reply is parsed fresh from its body.
    return FastJson.parseObject(response.body, BaseOrderStatus.class);
  }
  
  @Override
  protected final void fillParams(SignedRequest params)
  {
    // The number is read from the query at fill time, not copied when the request is built.
    params.putString("serviceRewardNo", this.owner.serviceRewardNo);
  }
}
