/*
 * Request factory for tip order status: it binds the order number to a ServiceRewardOrderRequest
 * under the action name getServiceRewardOrderResult.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;

/**
 * 服务小费订单查询
 * 
 */
public final class ServiceRewardOrderQuery implements RequestFactory<BaseOrderStatus>{

	/**
	 * 服务小费订单号
	 */
	String serviceRewardNo;
	
	public ServiceRewardOrderQuery(String serviceRewardNo){
		this.serviceRewardNo = serviceRewardNo;
	}
	@Override
	public final ApiRequest<BaseOrderStatus> ensureParams() {
		return new ServiceRewardOrderRequest(this, "getServiceRewardOrderResult");
	}

}
