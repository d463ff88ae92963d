/*
 * Checks the user record returned at the welcome screen; a code-100 reply whose user type is not
 * bind is saved through WelcomeActivity.saveUser. isSuccess returns false in every case and
 * onResult does nothing, so all the work happens inside isSuccess.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.WelcomeActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserInfoCheckCallback implements HttpResultCallback {
  private WelcomeActivity activity;

  public UserInfoCheckCallback(WelcomeActivity activity2) {
    activity = activity2;
  }

  @Override
  public final boolean isSuccess(BaseResultJson result) {
    if (result != null && result.code == 100) {
      UserInfo user = JSON.parseObject(result.body, UserInfo.class);
      if (user != null && !user.uType.equals("bind")) {
        WelcomeActivity.saveUser(activity, user);
      }
    }
    return false;
  }

  @Override
  public final boolean isCancelled() {
    return activity.isFinish;
  }

  @Override
  public final void onResult(BaseResultJson result, boolean isSuccess, Object ref) {

  }
}
