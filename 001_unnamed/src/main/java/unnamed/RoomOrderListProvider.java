package unnamed;

import java.util.List;

/**
 * Provides the request for the KTV room order list.
 */
public final class RoomOrderListProvider implements RequestFactory<List<RoomOrderItem2>> {
	@Override
	public final ApiRequest<List<RoomOrderItem2>> ensureParams() {
		return new RoomOrderListRequest(this, "getKtvRoomOrderList");
	}
}
