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

    public PicLoadListener(PicShowPhotoJump paramPicShowPhotoJump) {
        this.jump = paramPicShowPhotoJump;
    }

    /**
     * The byte argument is unused; it only selects this public constructor.
     */
    public PicLoadListener(PicShowPhotoJump paramPicShowPhotoJump, byte marker) {
        this(paramPicShowPhotoJump);
    }

    @Override
    public void onLoadingStarted(String paramString, View paramView) {
        super.onLoadingStarted(paramString, paramView);
    }

    @Override
    public void onLoadingFailed(String paramString, View paramView,
            FailReason paramFailReason) {
        super.onLoadingFailed(paramString, paramView, paramFailReason);
        // Failure and cancellation only hide the progress; nothing is uploaded.
        this.jump.activity.dismissProgress();
    }

    @Override
    public void onLoadingComplete(String paramString, View paramView,
            Bitmap paramBitmap) {
        super.onLoadingComplete(paramString, paramView, paramBitmap);
        // A timestamped name gives each processed picture its own file in the picture directory.
        this.jump.handledPicPath = (Const.picShowDir
                + System.currentTimeMillis() + "picBuf.jpg");
        Bitmap localBitmap = null;
        try {
            this.jump.activity.getResources();
            // The scaled copy is written to handledPicPath before uploadFile runs. If writing
            // throws, the upload is skipped.
            localBitmap = KtvHelper.saveScaledJpeg(
                    paramBitmap,
                    this.jump.handledPicPath,
                    this.jump.maxDim);
            this.jump.uploadFile();
        } catch (Exception e) {
            e.printStackTrace();
            this.jump.activity.dismissProgress();
            FaceUtils.showToastResource(R.string.photo_upload_fail);
        } finally {
            // Only the scaled copy is recycled; the loader's own bitmap is left alone.
            if (localBitmap != null) {
                localBitmap.recycle();
            }
        }
    }

    @Override
    public void onLoadingCancelled(String paramString, View paramView) {
        super.onLoadingCancelled(paramString, paramView);
        this.jump.activity.dismissProgress();
    }
}
