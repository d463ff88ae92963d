/*
 * Applies fetched user details. On success the data is merged into the session's current user and
 * the panel redraws from the fetched object. Errors are ignored, leaving the panel as it was.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserDetailCallback implements ResponseCallback {

  public UserDetailCallback(MemCardPanel host) {
    this.host = host;
  }

  @Override
  public final void onSuccess(Object data, final BaseResultJson result) {
    UserInfo userinfo = (UserInfo) data;
    UserSession.currentUser.updateUserDetailData(userinfo);
    host.showUserInfo(userinfo);
  }

  @Override
  public final void onError(BaseResultJson result) {}

  @Override
  public final boolean isAlive() {
    return host.activity.isFinishing();
  }

  private MemCardPanel host;
}
