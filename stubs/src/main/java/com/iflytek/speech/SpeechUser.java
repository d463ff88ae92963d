/*
 * Stand-in for the iFlytek speech SDK's SpeechUser (not served). There is no speech cloud to sign
 * in to: login ends at once without error, and the state stays Unlogin.
 */
package com.iflytek.speech;

import android.app.Activity;

public class SpeechUser {
    private static final SpeechUser user = new SpeechUser();

    public enum Login_State {
        Unlogin
    }

    public static SpeechUser getUser() {
        return user;
    }

    public Login_State getLoginState() {
        return Login_State.Unlogin;
    }

    public void login(Activity activity, String userName, String password, String params,
            SpeechListener listener) {
        listener.onEnd(null);
    }
}
