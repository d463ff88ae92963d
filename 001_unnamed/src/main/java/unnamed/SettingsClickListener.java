/*
 * Indexed click listener that opens the system Settings screen with ACTION_SETTINGS through
 * startActivityForResult, using request code 0; the view and the index are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 设置监听
 */
public final class SettingsClickListener implements IndexedClickListener {
    private NewXMCompChatActivity activity;

    public SettingsClickListener(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    //进入设置界面
    @Override
    public final void onClick(View v, final int id) {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivityForResult(intent, 0);
    }
}
