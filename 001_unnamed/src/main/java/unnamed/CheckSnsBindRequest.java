/*
 * Holds a social-login source name and a user id on that platform, and builds the checkSnsBind
 * task, which returns user info.
 */
package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

public final class CheckSnsBindRequest implements RequestFactory<UserInfo> {
    String source;
    String uid;

    public CheckSnsBindRequest (String source, String uid) {
        this.source = source;
        this.uid = uid;
    }

    @Override
    public final ApiRequest<UserInfo> ensureParams() {
        return new CheckSnsBindTask(this, "checkSnsBind");
    }
}
