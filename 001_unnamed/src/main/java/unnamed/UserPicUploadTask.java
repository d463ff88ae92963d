/*
 * Background task that uploads a file as a PHOTO-type picture to the configured upload URL and
 * reports the parsed reply to the optional listener. Unlike AvatarUploadTask it leaves the session
 * user unchanged. onResult expects the BaseResultJson that doInBackground returns.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class UserPicUploadTask implements BackgroundTask {
    private PhotoUploader uploader;
    private File file;
    private UploadListener listener;

    public UserPicUploadTask(PhotoUploader uploader, File file, UploadListener listener) {
        this.uploader = uploader;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground() {
        PhotoUploader owner = uploader;
        return PhotoUploader.postImage(file, EditUserPhotoUtils.PhotoUploadType.PHOTO, Const.uploadUrl);
    }

    @Override
    public final void onResult(Object data) {
        BaseResultJson resultJson = (BaseResultJson) data;
        // Success needs a non-null result with code 100; a null result from a failed upload is
        // passed on to onUploadFailure as null.
        if (resultJson != null && resultJson.code == 100) {
            // The body is parsed only on success, and both the parsed UploadPhotoRes and the raw
            // result go to the listener.
            UploadPhotoRes res = FastJson.parseObject(resultJson.body, UploadPhotoRes.class);
            if (listener != null) {
                listener.onUploadSuccess(res, resultJson);
            }
        } else if (listener != null) {
            listener.onUploadFailure(resultJson);
        }
    }
}
