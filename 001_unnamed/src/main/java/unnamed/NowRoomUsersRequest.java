/*
 * Factory for the "nowRoomUser" task listing the users in the current room; it carries no
 * parameters.
 */
package unnamed;

import java.util.List;

public final class NowRoomUsersRequest implements RequestFactory<List<UserInfoAdapter>> {
    @Override
    public final ApiRequest<List<UserInfoAdapter>> ensureParams() {
        return new NowRoomUsersTask(this, "nowRoomUser");
    }
}
