/*
 * Completes a share once the invite image has loaded. It shows a wait dialog while loading and
 * passes the loaded bitmap to InviteFriActivity.onShareClick. If loading fails it shares the
 * launcher image instead. Completion, failure and cancellation each dismiss the progress dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.room.ui.InviteFriActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class InviteImageLoadingListener extends SimpleImageLoadingListener {
    private InviteShareClickListener parent;

    /**
     * The clicked view, kept so the share can still be tied to it after the asynchronous load.
     */
    private View view;

    InviteImageLoadingListener(final InviteShareClickListener parent, final View view) {
        super();
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View loadingView) {
        this.parent.activity.showProgressById(R.string.progress_please_wait);
    }

    @Override
    public void onLoadingComplete(String imageUri, View loadingView,
                                  Bitmap bitmap) {
        InviteFriActivity.onShareClick(this.parent.activity, bitmap,
                this.view);
        this.parent.activity.dismissProgress();
    }

    @Override
    public void onLoadingFailed(String imageUri, View loadingView,
                                FailReason failReason) {
        // Falls back to the bundled rect_ic_launcher image, so a failed download still lets the
        // share go ahead.
        InviteFriActivity.onShareClick(
                this.parent.activity,
                BitmapFactory.decodeResource(this.parent.activity
                        .getResources(), R.drawable.rect_ic_launcher), this.view);
        this.parent.activity.dismissProgress();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View loadingView) {
        // A cancelled load shares nothing and only closes the progress dialog.
        this.parent.activity.dismissProgress();
    }
}
