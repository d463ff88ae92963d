/*
 * Factory holding an API name and an order number; it builds requests that send that number.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class OrderNoRequestProvider implements RequestFactory<BaseResultJson> {

	// 请求参数
	String orderNo;
	private String apiName;

	public OrderNoRequestProvider(String apiName, String orderNo) {
		this.apiName = apiName;
		this.orderNo = orderNo;
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		// A new request is made on each call, and it reads orderNo back from this provider.
		return new OrderNoRequest(this, apiName);
	}
}
