/*
 * Parses WeChat user info JSON text once in the constructor and then exposes the fields read-only,
 * with no setters.
 */
package com.iflytek.login.weixin;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信用户信息，由微信 userinfo 接口返回的 JSON 文本构造
 */
public class WXUserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String openid;
    private String nickname;
    /** 1 男，2 女，0 未知 */
    private int sex;
    private String headimgurl;

    /**
     * optString and optInt return an empty string or 0 for missing keys instead of throwing. Only
     * text that is not a JSON object throws; the exception is then printed, and every field keeps
     * its default: null strings and sex 0.
     */
    public WXUserInfoBean(String json) {
        try {
            JSONObject object = new JSONObject(json);
            openid = object.optString("openid");
            nickname = object.optString("nickname");
            sex = object.optInt("sex");
            headimgurl = object.optString("headimgurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
