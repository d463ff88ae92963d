/*
 * Carries the uid of the user whose details UserDetailTask fetches with the "userDetail" action.
 */
package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

public final class UserDetailRequest implements RequestFactory<UserInfo> {
    int uid;

    public UserDetailRequest(int uid) {
        this.uid = uid;
    }

    @Override
    public final ApiRequest<UserInfo> ensureParams() {
        return new UserDetailTask(this, "userDetail");
    }
}
