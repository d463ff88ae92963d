/*
 * Page request handler that forwards both success and error to updateState with the result and the
 * action code. The data object is ignored, and updateState has to tell the two outcomes apart.
 */
package unnamed;

import com.iflytek.ui.kfriend.KfriendActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class KfriendResultCallback implements PageResponseCallback
{
    private KfriendActivity activity;

    public KfriendResultCallback(KfriendActivity activity)
    {
	this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, BaseResultJson result, int action)
    {	
	KfriendActivity.updateState(activity, result, action);
    }

    @Override
    public void onError(BaseResultJson result, int action)
    {
	KfriendActivity.updateState(activity, result, action);
    }
}
