package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * A third-party account (source and its uid) to log in with; the call yields the user, or code
 * 151 when the account still has to be bound.
 */
final class ThirdPartyAccount implements RequestFactory<UserInfo> {
    private String source;
    private String uid;

    ThirdPartyAccount(String source, String uid) {
        this.source = source;
        this.uid = uid;
    }

    @Override
    public final ApiRequest<UserInfo> ensureParams() {
        return new ApiRequest<UserInfo>("snsLogin") {
            @Override
            protected UserInfo parseResult(BaseResultJson response, boolean isLoadMore, UserInfo extra) {
                return FastJson.parseObject(response.body, UserInfo.class);
            }

            @Override
            protected void fillParams(SignedRequest params) {
                params.putString("source", source);
                params.putString("uid", uid);
            }
        };
    }
}
