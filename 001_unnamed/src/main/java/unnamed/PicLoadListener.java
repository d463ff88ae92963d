/*
 * Image-loading listener that turns a loaded picture into an upload. On completion it saves a
 * scaled JPEG under a fresh path in Const.picShowDir, records that path on the PicShowPhotoJump
 * and calls its uploadFile. A load failure, a cancellation or an error while saving dismisses the
 * progress indicator; only a save error also shows a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.xmmusic.ui.selectphoto.PicShowPhotoJump;
import com.torbevo.kalaok.utils.Const;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * <p/>
 * 
 * 图片处理监听，处理完成后执行上传 SimpleImageLoadingListener
 * 
 */
public final class PicLoadListener extends SimpleImageLoadingListener {
    private PicShowPhotoJump jump;

    public PicLoadListener(PicShowPhotoJump photoJump) {
        this.jump = photoJump;
    }

    /**
     * The byte argument is ignored; this constructor behaves like the one-argument form.
     */
    public PicLoadListener(PicShowPhotoJump photoJump, byte marker) {
        this(photoJump);
    }

    @Override
    public void onLoadingStarted(String imageUri, View imageView) {
        super.onLoadingStarted(imageUri, imageView);
    }

    @Override
    public void onLoadingFailed(String imageUri, View imageView,
            FailReason failReason) {
        super.onLoadingFailed(imageUri, imageView, failReason);
        this.jump.activity.dismissProgress();
    }

    @Override
    public void onLoadingComplete(String imageUri, View imageView,
            Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, imageView, loadedImage);
        // The path is stored on the jump before saving, since PicUploadTask later uploads and
        // opens this same handledPicPath.
        this.jump.handledPicPath = (Const.picShowDir
                + System.currentTimeMillis() + "picBuf.jpg");
        Bitmap scaledBitmap = null;
        try {
            this.jump.activity.getResources();
            scaledBitmap = KtvHelper.saveScaledJpeg(
                    loadedImage,
                    this.jump.handledPicPath,
                    this.jump.maxDim);
            this.jump.uploadFile();
        } catch (Exception e) {
            e.printStackTrace();
            this.jump.activity.dismissProgress();
            FaceUtils.showToastResource(R.string.photo_upload_fail);
        } finally {
            // The scaled copy is recycled whether or not saving or the upload call threw;
            // loadedImage itself is not recycled here.
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View imageView) {
        super.onLoadingCancelled(imageUri, imageView);
        this.jump.activity.dismissProgress();
    }
}
