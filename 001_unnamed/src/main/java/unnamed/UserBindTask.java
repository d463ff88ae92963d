/*
 * Sends the owner's source, uid, sex, nickName, phone and validCode, then parses the body into a
 * UserInfo and copies the uid into the field for that source.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class UserBindTask extends ApiRequest<UserInfo> {
    private UserBindRequest owner;

    UserBindTask(UserBindRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putString("source", owner.source);
        sign.putString("uid", owner.uid);
        sign.putInt("sex", owner.sex);
        sign.putString("nickName", owner.nickName);
        sign.putString("phone", owner.phone);
        sign.putString("validCode", owner.validCode);
    }

    @Override
    protected UserInfo parseResult(BaseResultJson baseResult, boolean isFromCache, UserInfo earlierResult) {
        UserInfo userInfo = FastJson.parseObject(baseResult.body, UserInfo.class);
        if (userInfo != null) {
            // Source matching ignores case, as in CheckSnsBindTask: QQ, SINA and WEIXIN fill
            // qq_uid, sina_uid and wx_uid, and any other source leaves those fields as parsed.
            if ("QQ".equalsIgnoreCase(owner.source)) {
                userInfo.qq_uid = owner.uid;
            } else if ("SINA".equalsIgnoreCase(owner.source)) {
                userInfo.sina_uid = owner.uid;
            } else if ("WEIXIN".equalsIgnoreCase(owner.source)) {
                userInfo.wx_uid = owner.uid;
            }
        }
        return userInfo;
    }
}
