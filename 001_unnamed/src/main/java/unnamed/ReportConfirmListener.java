/*
 * Runs when the user confirms the report dialog: it shows a wait dialog and asynchronously sends a
 * report request for the viewed user, tagged "reportUser", which UserActionCallback checks to pick
 * the report success toast.
 */
package unnamed;

import android.view.View;

import com.iflytek.usr.ui.TaUserCenterActivity;

final class ReportConfirmListener implements IndexedClickListener
{
    private TaUserMenuClickListener owner;

    ReportConfirmListener(TaUserMenuClickListener taUserMenuClickListener)
    {
        this.owner = taUserMenuClickListener;
    }

    public final void onClick(View clickedView, int position)
    {
        this.owner.activity.showProgressById(R.string.progress_please_wait);
        AppUtils.resolveCall(new ReportUserRequest(TaUserCenterActivity.getUserId(this.owner.activity))).executeAsync(TaUserCenterActivity.createAction(this.owner.activity, "reportUser"));
    }
}
