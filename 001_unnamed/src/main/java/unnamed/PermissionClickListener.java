package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * "Go to settings" button of the nearby notice: opens the system location settings.
 */
public final class PermissionClickListener implements IndexedClickListener {
    private Activity activity;

    public PermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v, final int id) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
