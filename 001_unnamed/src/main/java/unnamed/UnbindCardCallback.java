/*
 * Handles the unbind-card response for UnbindMemCardActivity. Success dismisses progress, toasts
 * the server tip, clears the current user's card id and closes the activity. An error toasts the
 * tip and dismisses progress, and the activity stays open.
 */
package unnamed;

import com.iflytek.memcard.UnbindMemCardActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class UnbindCardCallback
        implements ResponseCallback
{
    private UnbindMemCardActivity activity;

    public UnbindCardCallback(UnbindMemCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj, BaseResultJson resultJson)
    {
        this.activity.dismissProgress();
        FaceUtils.showToast(resultJson.clientForTip);
        UserSession.currentUser.setHmCardId(null);
        this.activity.finish();
    }

    @Override
    public final boolean isAlive()
    {
        return activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson)
    {
            FaceUtils.showToast(resultJson.clientForTip);
        this.activity.dismissProgress();
    }
}
