package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.iflytek.data.kfriend.FollowFriendInfo;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Ends a follow or unfollow from the friend list. Code 100 hands the new relation type on; a
 * reply with another code is a refusal, no reply at all (code 0) a failed request.
 */
final class FollowResponseHandler implements HttpResultCallback {
    private FollowHelper helper;
    private KfriendFollowCallback callback;
    private int uid;
    private Context context;
    private String type;

    FollowResponseHandler(FollowHelper helper, KfriendFollowCallback callback, int uid,
            Context context) {
        this.helper = helper;
        this.callback = callback;
        this.uid = uid;
        this.context = context;
    }

    @Override
    public final boolean isCancelled() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    @Override
    public final boolean isSuccess(BaseResultJson result) {
        if (result.code != 100) {
            return false;
        }
        FollowFriendInfo info = JSON.parseObject(result.body, FollowFriendInfo.class);
        if (info == null) {
            return false;
        }
        type = info.type;
        return true;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
        if (isSuccess) {
            callback.onTypeChanged(type);
        } else if (result.code == 0) {
            // The callback tells a missing network apart from a failed exchange.
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }
}
