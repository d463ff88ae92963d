/*
 * Uploads image files as multipart requests. uploadAvatarAsync runs an AvatarUploadTask through
 * TaskRunner. The upload tasks call postImage from doInBackground, and postImage sends the file
 * with uid, utoken and type fields and parses the reply into a BaseResultJson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.utils.EditUserPhotoUtils;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.io.File;
import java.io.IOException;

public final class PhotoUploader {
    /**
     * 异步上传用户头像
     * @param file  图片文件
     * @param listener 上传回调接口
     */
    public final void uploadAvatarAsync(File file, UploadListener listener) {
        new TaskRunner<>().executeWithCallback(new AvatarUploadTask(this, file, listener));
    }

    /**
     * 上传图片，返回解析后的结果，失败时返回 null
     */
    static BaseResultJson postImage(File file, EditUserPhotoUtils.PhotoUploadType type, String url) {
        MultipartRequest request = new MultipartRequest();
        new StringBuilder("文档大小:").append(KtvHelper.formatFileSize(file.length()));
        request.addFile("image", file);
        // uid and utoken are read from UserSession.postHeader at call time;
        // UserSessionManager.saveUser fills that header.
        request.addField("uid", UserSession.postHeader.uid);
        request.addField("utoken", UserSession.postHeader.utoken);
        request.addField("type", type.getContext());
        try {
            byte[] data = request.upload(url);
            if (data != null) {
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String responps = new String(data);
                new StringBuilder("uploadImage:").append(responps);
                BaseResultJson returnJson = JSON.parseObject(responps, BaseResultJson.class);
                return returnJson;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
