/*
 * Receives login progress from the request callbacks: start, failure, and success with the loaded
 * UserInfo.
 */
package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

public interface LoginStatusListener {
    void onLoginFailed();

    void onLoginStart();

    void onLoginSuccess(UserInfo userInfo);
}
