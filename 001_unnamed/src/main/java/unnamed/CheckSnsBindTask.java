/*
 * Sends the source and the uid, parses the body into a UserInfo, and writes the uid into the field
 * that matches the source.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class CheckSnsBindTask extends ApiRequest<UserInfo> {
    private CheckSnsBindRequest owner;

    CheckSnsBindTask(CheckSnsBindRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putString("source", owner.source);
        sign.putString("uid", owner.uid);
    }

    @Override
    protected UserInfo parseResult(BaseResultJson baseResult, boolean isFromCache,
            UserInfo earlierResult) {
        UserInfo userInfo = FastJson.parseObject(baseResult.body, UserInfo.class);
        if (userInfo != null) {
            // Matching ignores case, so "qq" and "QQ" both fill qq_uid. Any other source, or a
            // null source, leaves all three uid fields as parsed.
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
