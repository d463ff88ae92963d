/*
 * Request factory for the room order list; each call makes a new getKtvRoomOrderList request.
 */
package unnamed;

import java.util.List;

public final class RoomOrderListProvider implements RequestFactory<List<RoomOrderListItem>> {
	@Override
	public final ApiRequest<List<RoomOrderListItem>> ensureParams() {
		return new RoomOrderListRequest(this, "getKtvRoomOrderList");
	}
}
