/*
 * Receives the follow-toggle response for ProfileFollowView. On success it stores the returned
 * relation type in the view's userInfo and refreshes the button text. On success or error it
 * dismisses the progress dialog, and an error also toasts the server tip.
 */
package unnamed;

import com.iflytek.req.factory.bean.FollowRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FollowCallback
        implements ResponseCallback
{
    private ProfileFollowView owner;

    FollowCallback(ProfileFollowView view)
    {
        this.owner = view;
    }

    @Override
    public final void onSuccess(Object obj, BaseResultJson json)
    {
        obj = (FollowRes)obj;
        this.owner.activity.dismissProgress();
        this.owner.userInfo.type = ((FollowRes)obj).getType();
        this.owner.updateFollowText(this.owner.userInfo);
    }

    @Override
    public final boolean isAlive()
    {
        return this.owner.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson)
    {
        this.owner.activity.dismissProgress();

        FaceUtils.showToast(resultJson.clientForTip);
    }
}
