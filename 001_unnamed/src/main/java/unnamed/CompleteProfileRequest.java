/*
 * Request factory whose ensureParams builds a CompleteUserTask named "completeUser" that sends the
 * given UserInfo's profile fields.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class CompleteProfileRequest implements RequestFactory<BaseResultJson> {
    UserInfo user;

    public CompleteProfileRequest(UserInfo user) {
        this.user = user;
    }
	@Override
	public ApiRequest<BaseResultJson> ensureParams() {
		return new CompleteUserTask(this, "completeUser");
	}

}
