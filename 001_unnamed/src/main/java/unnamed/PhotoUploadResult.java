/*
 * Carries an upload's server reply, parsed photo info and bitmap; a null reply makes
 * PhotoUploadTask report an empty error message.
 */
package unnamed;

import android.graphics.Bitmap;

import com.iflytek.utils.EditUserPhotoUtils;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.PhotoInfo;

/**
 * 上传结果封装
 *
 */
public final class PhotoUploadResult {
    public BaseResultJson result;
    public PhotoInfo photoInfo = null;
    public Bitmap bitmap = null;

    public PhotoUploadResult(EditUserPhotoUtils utils) {
    }
}
