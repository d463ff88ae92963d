/*
 * Shows each bitmap posted to it on a PhotoWallView. The in and out animations come from the
 * view's animation table at the current index. The index then moves on and wraps to 0 once it
 * passes the last row.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import com.iflytek.ui.control.PhotoWallView;

public final class PhotoWallHandler extends Handler {
    private PhotoWallView wallView;

    public PhotoWallHandler(PhotoWallView photoWallView) {
        wallView = photoWallView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each table row holds an in animation in column 0 and an out animation in column 1, and
        // both are set to run for 3000 ms.
        PhotoWallView.setInAnim(wallView, AnimationUtils.loadAnimation(wallView.getContext(),
                PhotoWallView.getAnims(wallView)[PhotoWallView.getIndex(wallView)][0]));
        PhotoWallView.getInAnim(wallView).setDuration(3000);
        wallView.setInAnimation(PhotoWallView.getInAnim(wallView));

        PhotoWallView.setOutAnim(wallView, AnimationUtils.loadAnimation(wallView.getContext(),
                PhotoWallView.getAnims(wallView)[PhotoWallView.getIndex(wallView)][1]));
        PhotoWallView.getOutAnim(wallView).setDuration(3000);

        wallView.setOutAnimation(PhotoWallView.getOutAnim(wallView));

        wallView.setImageDrawable(new BitmapDrawable(wallView.getContext().getResources(),
                (Bitmap) msg.obj));
        PhotoWallView.nextIndex(wallView);
        if (PhotoWallView.getIndex(wallView) == PhotoWallView.getAnims(wallView).length) {
            PhotoWallView.resetIndex(wallView, 0);
        }

    }
}
