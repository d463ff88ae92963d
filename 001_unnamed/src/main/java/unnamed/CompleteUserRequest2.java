package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * Builds a completeUser call from the given user's birthday, sex, sign and username.
 */
public final class CompleteUserRequest2 implements RequestFactory<BaseResultJson> {
    UserInfo user;

    public CompleteUserRequest2(UserInfo user) {
        this.user = user;
    }
	@Override
	public ApiRequest<BaseResultJson> ensureParams() {
		return new CompleteUserTask(this, "completeUser");
	}

}
