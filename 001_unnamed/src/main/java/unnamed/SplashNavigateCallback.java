/*
 * Whether the action starts or stops, opens the main screen with the splash intent's extras and
 * then finishes the splash activity, so the splash screen is not left behind the main screen.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SplashActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;

public final class SplashNavigateCallback implements ActionCallback {
    private SplashActivity activity;

    public SplashNavigateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        NewMainActivity.start(activity, null, activity.getIntent().getExtras());

        activity.finish();
    }

    @Override
    public final void onStop() {
        NewMainActivity.start(activity, null, activity.getIntent().getExtras());

        activity.finish();
    }
}
