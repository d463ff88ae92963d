/*
 * Handles the user-info reply at the welcome screen inside isSuccess; onResult does nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.WelcomeActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class WelcomeUserCallback implements HttpResultCallback {
  private WelcomeActivity activity;

  public WelcomeUserCallback(WelcomeActivity activity2) {
    activity = activity2;
  }

  @Override
  public final boolean isCancelled() {
    return activity.isFinish;
  }

  @Override
  public final boolean isSuccess(BaseResultJson result) {
    // A null reply, a code other than 100, or a body that parses to null falls back to the cached
    // user and reports failure.
    if (result == null || result.code != 100) {
      WelcomeActivity.restoreCachedUser(activity);
      return false;
    }
    UserInfo user = JSON.parseObject(result.body, UserInfo.class);
    if (user == null) {
      WelcomeActivity.restoreCachedUser(activity);
      return false;
    }
    // A valid user is passed to the activity and also saved to PreferencesCache.
    WelcomeActivity.saveUser(activity, user);
    PreferencesCache.getInstance().saveObject(user);
    return true;
  }

  @Override
  public final void onResult(BaseResultJson result, boolean isSuccess, Object ref) {

  }
}
