/*
 * Runs when the user confirms the blacklist dialog: it shows a wait dialog and asynchronously
 * sends a blacklist request for the viewed user.
 */
package unnamed;

import android.view.View;

import com.iflytek.usr.ui.TaUserCenterActivity;

final class BlacklistConfirmListener implements IndexedClickListener
{
    private TaUserMenuClickListener owner;

    BlacklistConfirmListener(TaUserMenuClickListener taUserMenuClickListener)
    {
        this.owner = taUserMenuClickListener;
    }

    public final void onClick(View clickedView, int position)
    {
        this.owner.activity.showProgressById(R.string.progress_please_wait);
        BlackOptRequest optRequest = new BlackOptRequest(TaUserCenterActivity.getUserId(this.owner.activity), "YES");
        // The "blackOpt" tag is the same string UserActionCallback checks when choosing its
        // success toast.
        AppUtils.resolveCall(optRequest).executeAsync(TaUserCenterActivity.createAction(this.owner.activity, "blackOpt"));
    }
}
