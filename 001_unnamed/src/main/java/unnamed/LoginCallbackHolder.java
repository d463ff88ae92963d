/*
 * Shared box for a listener: UserSessionManager fills it, and request callbacks built from the
 * same holder read whatever listener it holds at call time.
 */
package unnamed;

/**
 * 封装LoginStatusListener回调接口
 */
public final class LoginCallbackHolder {
    LoginStatusListener listener;
}
