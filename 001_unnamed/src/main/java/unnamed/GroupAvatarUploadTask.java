/*
 * Uploads a new group avatar image in the background and shows it once the server accepts it.
 * uploadAvatar posts the file as a multipart request with the session uid and token. It stores the
 * returned picture URL and an uploaded flag on the activity, and decodes the file into a bitmap
 * the activity holds. onResult runs after it: it dismisses the loading dialog and then either
 * shows and saves that bitmap or shows an error toast.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class GroupAvatarUploadTask implements BackgroundTask {

    private EditGroupActivity activity;
    /**
     * Path of the local image file, which is both uploaded and decoded for the preview.
     */
    private String avatarPath;

    public GroupAvatarUploadTask(final EditGroupActivity activity, final String avatarPath) {
        super();
        this.activity = activity;
        this.avatarPath = avatarPath;
    }

    @Override
    public final Object doInBackground() {
        return this.uploadAvatar();
    }

    @Override
    public final void onResult(final Object result) {
        final Boolean success = (Boolean)result;
        EditGroupActivity.getLoadingDialog(this.activity).dismiss();
        if (success) {
            // No preview is shown when no decoded bitmap is held, it is recycled, or the uploaded
            // flag is not set.
            if (EditGroupActivity.getAvatarBitmap(this.activity) == null || EditGroupActivity.getAvatarBitmap(this.activity).isRecycled() || !EditGroupActivity.isAvatarUploaded(this.activity)) {
                return;
            }
            EditGroupActivity.getAvatarView(this.activity).setImageBitmap(EditGroupActivity.getAvatarBitmap(this.activity));
            // The bitmap being shown is also written to the activity's save path.
            DateUtils.saveBitmap(EditGroupActivity.getAvatarBitmap(this.activity), EditGroupActivity.getAvatarSavePath(this.activity));
        }
        else if (EditGroupActivity.isAvatarUploaded(this.activity)) {
            FaceUtils.showToastResource(R.string.avatar_upload_cancelled);
        }
        else if (!success) {
            FaceUtils.showToastResource(R.string.image_upload_failed);
        }
    }


    /**
     * Returns true only when the response parses with code 100. A null response, any other code or
     * any exception gives false.
     */
    private Boolean uploadAvatar() {
        final File file = new File(this.avatarPath);
        final MultipartRequest request = new MultipartRequest();
        new StringBuilder("文档大小:").append(KtvHelper.formatFileSize(file.length()));
        request.addFile("image", file);
        request.addParam("uid", UserSession.postHeader.uid);
        request.addParam("utoken", UserSession.postHeader.utoken);
        request.addParam("type", "group_avatar");
        byte[] responseData = null;
        String response = null;
        try {
            final String uploadUrl = Const.uploadUrl;
            responseData = request.post(Const.uploadUrl2);
            if (responseData != null) {
                // The bytes are decoded with the platform default charset.
                response = new String(responseData);
            }
            if (response != null) {
                final BaseResultJson resultJson = JSON.parseObject(response, BaseResultJson.class);
                // The URL is read from the pic key of the body map, and the uploaded flag is set
                // only when that URL has length.
                if (resultJson.code == 100 && resultJson.body != null) {
                    EditGroupActivity.setAvatarUrl(this.activity, resultJson.getMapBody(String.class).get("pic"));
                    if (KtvHelper.hasLength(EditGroupActivity.getAvatarUrl(this.activity))) {
                        EditGroupActivity.setAvatarUploaded(this.activity, true);
                    }
                }
            }
            if (response != null) {
                new StringBuilder("uploadImage:").append(response);
                // This second parse checks only the code. A code-100 reply with a null body
                // therefore still returns true and loads the bitmap without setting the flag, and
                // onResult then shows no preview.
                final BaseResultJson resultJson = JSON.parseObject(response, BaseResultJson.class);
                if (resultJson != null && resultJson.code == 100) {
                    // The preview comes from the local file, not from the returned URL. decodeFile
                    // returns null for an unreadable image, which onResult treats as having no
                    // preview.
                    EditGroupActivity.setAvatarBitmap(this.activity, BitmapFactory.decodeFile(file.getPath()));
                    return true;
                }
            }
        }
        catch (Exception ex) {
            // Any exception is printed and turns into a false result.
            ex.printStackTrace();
        }
        return false;
    }
}
