/*
 * Runs the welcome screen's start-up in an executor. It initialises the app, then logs in from the
 * cache when the location check passes and runs an automatic login otherwise.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.WelcomeActivity;

public final class WelcomeStartCallback implements ExecutorTaskCallback<Void> {
  private WelcomeActivity activity;

  public WelcomeStartCallback(WelcomeActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void execute() {
    WelcomeActivity.initApp(activity);
    if (WelcomeActivity.isLocationValid(activity)) {
      WelcomeActivity.loginWithCache(activity);
    } else {
      WelcomeActivity.autoLogin(activity);
    }
  }
}
