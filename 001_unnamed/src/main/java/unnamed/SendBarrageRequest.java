/*
 * Holds the barrage text and the BarrageColorBean whose font and background colors SendBarrageTask
 * sends with the "sendBarrage" action.
 */
package unnamed;

import com.iflytek.req.factory.bean.BarrageColorBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SendBarrageRequest implements RequestFactory<BaseResultJson> {
	BarrageColorBean color;
	String message;

	public SendBarrageRequest(String message, BarrageColorBean bean) {
		this.message = message;
		this.color = bean;
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		return new SendBarrageTask(this, "sendBarrage");
	}
}
