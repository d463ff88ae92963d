package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

/**
 * A third-party account with the phone number and SMS code it is bound to; the call yields the
 * signed-in user.
 */
public final class UserBindRequest implements RequestFactory<UserInfo> {
    String source;
    String uid;
    int sex;
    String nickName;
    String phone;
    String validCode;

    public UserBindRequest(String source, String uid, int sex, String nickName, String phone, String validCode) {
        this.source = source;
        this.uid = uid;
        this.sex = sex;
        this.nickName = nickName;
        this.phone = phone;
        this.validCode = validCode;
    }

    @Override
    public final ApiRequest<UserInfo> ensureParams() {
        return new UserBindTask(this, "snsBindUser");
    }
}
