/*
 * Parses a WeChat token JSON response and keeps only access_token and openid. The other four
 * fields are read and discarded, so a missing one throws. The exception is only printed, and
 * fields after the failure keep their defaults; for example, without refresh_token, openId stays
 * null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeChatToken {
    String accessToken;
    String openId;

    public WeChatToken() {
    }

    public WeChatToken(String str) {
        parseJson(str);
    }

    private WeChatToken parseJson(String str) {
        try {
            JSONObject json = new JSONObject(str);
            accessToken = json.getString("access_token");
            json.getLong("expires_in");
            json.getString("refresh_token");
            openId = json.getString("openid");
            json.getString("scope");
            json.getString("unionid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
