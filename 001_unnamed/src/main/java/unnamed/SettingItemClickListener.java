/*
 * Logout entry of the settings screen: with a room in the session it calls SettingActivity.logout;
 * otherwise it skips that call and runs the post-logout handling directly.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.SettingActivity;

public final class SettingItemClickListener implements IndexedClickListener {
    private SettingActivity activity;

    public SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        if (UserSession.hasRoom()) {
            SettingActivity.logout(activity);
        } else {
            SettingActivity.onLogoutSuccess(activity);
        }
    }
}
