package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import com.iflytek.ui.control.PhotoWallView;

public final class PhotoWallHandler extends Handler {
    private PhotoWallView v;

    public PhotoWallHandler(PhotoWallView photoWallView) {
        v = photoWallView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each anims row pairs an in animation at [0] with an out animation at [1].
        PhotoWallView.setInAnim(v, AnimationUtils.loadAnimation(v.getContext(),
                PhotoWallView.getAnims(v)[PhotoWallView.getIndex(v)][0]));
        // Both the in and out animations are stretched to 3000 ms.
        PhotoWallView.getInAnim(v).setDuration(3000);
        v.setInAnimation(PhotoWallView.getInAnim(v));

        PhotoWallView.setOutAnim(v, AnimationUtils.loadAnimation(v.getContext(),
                PhotoWallView.getAnims(v)[PhotoWallView.getIndex(v)][1]));
        PhotoWallView.getOutAnim(v).setDuration(3000);

        v.setOutAnimation(PhotoWallView.getOutAnim(v));

        // msg.obj must be a Bitmap.
        v.setImageDrawable(new BitmapDrawable(v.getContext().getResources(),
                (Bitmap) msg.obj));
        PhotoWallView.nextIndex(v);
        // After the last row the index wraps to 0. Example: with 4 rows the index goes 0, 1, 2, 3,
        // 0.
        if (PhotoWallView.getIndex(v) == PhotoWallView.getAnims(v).length) {
            PhotoWallView.resetIndex(v, 0);
        }

    }
}
