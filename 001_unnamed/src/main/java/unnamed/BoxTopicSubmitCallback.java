/*
 * Handles the reply to a room topic update. The loading dialog is dismissed on every reply.
 * Success shows a toast and closes the screen after a delay. A failure with message text shows a
 * prefix string followed by the server message, and a failure without it shows a generic failure
 * string.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BoxTopicActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BoxTopicSubmitCallback implements HttpResultCallback {
    private BoxTopicActivity activity;

    public BoxTopicSubmitCallback(BoxTopicActivity boxTopicActivity) {
        super();
        activity = boxTopicActivity;
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object ext) {
        BoxTopicActivity.getLoadingDialog(activity).dismiss();
        // On success a toast is shown and the screen closes after 1000 ms.
        if (isSuccess) {
            FaceUtils.showToast(activity.getString(R.string.room_topic_update_success));
            BoxTopicActivity.finishDelayed(activity, 1000L);
        } else if (KtvHelper.hasLength(resultJson.message)) {
            // The prefix string and the server message are joined directly, with no separator
            // added here.
            FaceUtils.showToast(activity.getString(R.string.room_topic_update_failed_prefix) + resultJson.message);
        } else {
            FaceUtils.showToast(activity.getString(R.string.room_topic_update_failed));
        }
    }

    @Override
    public final boolean isCancelled() {
        // The request reports as cancelled once the activity's isFinish flag is set.
        return activity.isFinish;
    }

}
