/*
 * Holds an attendant id; each ensureParams call creates a new request for the action
 * getAttendantInfo, and that request reads the id back when it is filled.
 */
package unnamed;

import com.iflytek.xmmusic.order.service.WaiterInfo;

public final class AttendantInfoRequestFactory implements RequestFactory<WaiterInfo> {
	public int attendantUserId;

	public AttendantInfoRequestFactory(int attendantId) {
		this.attendantUserId = attendantId;
	}

	@Override
	public final ApiRequest<WaiterInfo> ensureParams() {
		return new AttendantInfoRequest(this, "getAttendantInfo");
	}
}
