/*
 * Request factory for the parameterless "getUserAvatarList" call, which builds a
 * UserAvatarListTask.
 */
package unnamed;

import java.util.List;

public final class UserAvatarListRequest implements RequestFactory<List<AvatarAdapter>> {
	@Override
	public ApiRequest<List<AvatarAdapter>> ensureParams() {
		return new UserAvatarListTask(this, "getUserAvatarList");
	}

}
