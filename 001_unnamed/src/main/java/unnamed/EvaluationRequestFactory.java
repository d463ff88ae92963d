/*
 * Captures an order, an evaluation type and a float score. Each ensureParams call creates a new
 * request for the ktvAttendantEvaluation action, which reads these package-private fields when it
 * is filled.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.StockOrderBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class EvaluationRequestFactory implements RequestFactory<BaseResultJson> {
	StockOrderBean order;
	String type;
	float score;

	public EvaluationRequestFactory(StockOrderBean orderBean, String type, float score) {
		this.order = orderBean;
		this.type = type;
		this.score = score;
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		return new EvaluationRequest(this, "ktvAttendantEvaluation");
	}
}
