/*
 * Stand-in for the Weibo SDK's Oauth2AccessToken (not served): a Weibo token as the app stores it.
 * The stand-in never signs in, so it makes no token of its own.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String uid;
    private String token;
    private String refreshToken;
    private long expiresTime;

    /** Reads a token from the values a sign-in completes with. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.setUid(values.getString("uid"));
        accessToken.setToken(values.getString("access_token"));
        accessToken.setRefreshToken(values.getString("refresh_token"));
        return accessToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
