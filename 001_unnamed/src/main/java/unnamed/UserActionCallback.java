/*
 * Shared result handler for blacklist and report requests. Both outcomes hide the progress dialog;
 * success shows a toast chosen by the action string, and an error shows the server's tip text.
 */
package unnamed;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class UserActionCallback implements ResponseCallback
{
    private TaUserCenterActivity activity;
    private String action;

    public UserActionCallback(TaUserCenterActivity taUserCenterActivity, String s)
    {
        this.activity = taUserCenterActivity;
        this.action = s;
    }

    public final void onSuccess(Object obj, BaseResultJson baseResultJson)
    {
        this.activity.dismissProgress();
        // An action other than "blackOpt" or "reportUser" gets no toast.
        if("blackOpt".equals(this.action))
            FaceUtils.showToastResource(R.string.blacklist_add_success);
        else if("reportUser".equals(this.action))
            FaceUtils.showToastResource(R.string.report_user_success);
    }

    public final boolean isAlive()
    {
        return this.activity.isFinishing();
    }

    public final void onError(BaseResultJson baseResultJson)
    {
        this.activity.dismissProgress();
        FaceUtils.showToast(baseResultJson.clientForTip);
    }
}
