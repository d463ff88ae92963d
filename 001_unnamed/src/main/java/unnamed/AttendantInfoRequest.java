/*
 * Request for one attendant's details. fillParams sends only the attendantUserId held by the
 * factory, and parseResult turns the response body JSON into a WaiterInfo through FastJson.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.order.service.WaiterInfo;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AttendantInfoRequest extends ApiRequest {
	private AttendantInfoRequestFactory params;

	AttendantInfoRequest(AttendantInfoRequestFactory infoRequestFactory, String action) {
		super(action);
		this.params = infoRequestFactory;
	}

	@Override
	protected final Object parseResult(BaseResultJson resultJson, boolean matched, Object callbackObj) {
		return FastJson.parseObject(resultJson.body, WaiterInfo.class);
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest) {
		// The id is read from the factory when the request is filled, not copied at construction,
		// so a later change on the factory is still sent.
		signedRequest.putInt("attendantUserId", this.params.attendantUserId);
	}
}
