/*
 * Background task that uploads a file as an AVATAR-type photo to the configured upload URL.
 * onResult expects the BaseResultJson that doInBackground returns. It parses the reply, copies a
 * non-empty returned picture into the session user's avatar, and reports success or failure to the
 * optional listener.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

final class AvatarUploadTask implements BackgroundTask {
    private PhotoUploader uploader;
    private File file;
    private UploadListener listener;

    AvatarUploadTask(PhotoUploader uploader, File file, UploadListener listener) {
        this.uploader = uploader;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground() {
        PhotoUploader owner = uploader;
        return PhotoUploader.postImage(file, EditUserPhotoUtils.PhotoUploadType.AVATAR, Const.uploadUrl);
    }

    @Override
    public final void onResult(Object data) {
        BaseResultJson resultJson = (BaseResultJson) data;
        // Only a result whose code is exactly 100 counts as success; a null result, which
        // postImage returns when the upload throws or yields no bytes, goes to the failure branch.
        if (resultJson != null && resultJson.code == 100) {
            UploadPhotoRes res = FastJson.parseObject(resultJson.body, UploadPhotoRes.class);
            // The session avatar is overwritten only when the reply carries a non-empty picture,
            // so an empty pic keeps the old avatar.
            if (KtvHelper.hasLength(res.getPic())) {
                UserSession.currentUser.avatar = res.getPic();
            }
            if (listener != null) {
                listener.onUploadSuccess(res, resultJson);
            }
        } else if (listener != null) {
            listener.onUploadFailure(resultJson);
        }
    }
}
