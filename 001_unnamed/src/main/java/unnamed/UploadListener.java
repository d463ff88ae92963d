/*
 * Result callback for the photo upload tasks; onUploadFailure receives the result, which is null
 * when the upload threw or returned no bytes.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

public interface UploadListener {
    void onUploadFailure(BaseResultJson baseResultJson);

    void onUploadSuccess(UploadPhotoRes uploadPhotoRes, BaseResultJson baseResultJson);
}
