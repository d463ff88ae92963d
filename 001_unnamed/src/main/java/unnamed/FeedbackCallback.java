/*
 * Handles the reply to a feedback submission: it dismisses the loading dialog and clears the
 * activity's submitting flag, then on success shows a toast and closes the activity, otherwise
 * shows a failure toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.FeedbackActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class FeedbackCallback implements HttpResultCallback {
    private FeedbackActivity activity;
    public FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        FeedbackActivity.getLoadingDialog(this.activity).dismiss();
        FeedbackActivity.clearSubmitting(this.activity, false);
        if (success) {
            FaceUtils.showToastResource(R.string.feedback_submit_success);
            this.activity.finish();
        } else {
            FaceUtils.showToastResource(R.string.feedback_submit_failed);
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson response) {
        // Only a non-null reply with code 100 counts as success.
        return response != null && response.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        // Reports cancellation as soon as the activity is finishing.
        return this.activity.isFinishing();
    }
}
