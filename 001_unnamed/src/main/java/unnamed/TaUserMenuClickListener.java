/*
 * Handles the viewed-user menu: index 0 opens a blacklist confirmation and index 1 a report
 * confirmation, and each confirm listener then sends its request. Other indexes do nothing.
 */
package unnamed;

import android.view.View;

import com.iflytek.usr.ui.TaUserCenterActivity;

public final class TaUserMenuClickListener implements IndexedClickListener {

    /**
     * Read by the confirm listeners to reach the activity.
     */
    final TaUserCenterActivity activity;
    public TaUserMenuClickListener(TaUserCenterActivity aty) {
        activity = aty;
    }

    public final void onClick(View clickedView, int position) {
        switch (position) {
            case 0:
                TaUserCenterActivity.showConfirmDialog(this.activity, activity.getString(R.string.blacklist_confirm_message), new BlacklistConfirmListener(this));
                return;
            case 1:
                TaUserCenterActivity.showConfirmDialog(this.activity, activity.getString(R.string.report_confirm_message), new ReportConfirmListener(this));
                return;
            default:
                return;
        }
    }
}
