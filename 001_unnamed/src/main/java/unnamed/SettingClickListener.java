/*
 * Any click, whatever the view or position, starts account deletion on the settings screen.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.SettingActivity;

public final class SettingClickListener implements IndexedClickListener {

    private SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        SettingActivity.deleteAccount(activity);
    }
}
