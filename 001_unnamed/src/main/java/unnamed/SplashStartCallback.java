/*
 * Startup work for the splash screen: removes the home shortcut labelled with app_label, then
 * starts the version check.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SplashActivity;

public final class SplashStartCallback implements ExecutorTaskCallback<Void> {

    private SplashActivity activity;

    public SplashStartCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        KtvHelper.removeHomeShortcut(activity, R.string.app_label);
        SplashActivity.checkVersion(activity);
    }
}
