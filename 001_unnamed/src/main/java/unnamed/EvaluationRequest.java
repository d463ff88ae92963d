/*
 * Builds the attendant evaluation request. fillParams sends the order's number, ktv code and room
 * code, then the evaluation type and the float score widened to a double. parseResult returns the
 * raw BaseResultJson.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class EvaluationRequest extends ApiRequest {
	private EvaluationRequestFactory params;

	EvaluationRequest(EvaluationRequestFactory evaluationRequestFactory, String action) {
		super(action);
		this.params = evaluationRequestFactory;
	}

	@Override
	protected final Object parseResult(BaseResultJson resultJson, boolean matched, Object callbackObj) {
		return resultJson;
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest) {
		// The order number goes out under the key source.
		signedRequest.putString("source", this.params.order.getOrderNo());
		signedRequest.putString("ktvCode", this.params.order.getKtvCode());
		signedRequest.putString("roomCode", this.params.order.getRoomCode());
		signedRequest.putString("type", this.params.type);
		signedRequest.putDouble("serviceScore", this.params.score);
	}
}
