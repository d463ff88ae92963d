/*
 * Reacts to a finished photo upload. On success it parses the reply body into a PhotoInfo and
 * inserts it at the top of the photo grid, then notifies both the adapter and its data listener.
 * On failure it only shows the server's tip. The progress indicator is dismissed in both cases.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.PhotoInfo;

/**
 * 照片上传回调
 *
 */
public final class PhotoUploadHandler implements UploadListener {
    private UserPicActivity activity;

    public PhotoUploadHandler(UserPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadSuccess(UploadPhotoRes uploadPhotoRes, BaseResultJson baseResultJson) {
        this.activity.dismissProgress();
        PhotoInfo photoInfo = FastJson.parseObject(baseResultJson.body, PhotoInfo.class);
        ListItemAdapter listAdapter = UserPicActivity.getPicFragment(this.activity).getAdapter();
        UserPicGridItem photoAdapter2 = new UserPicGridItem(photoInfo);
        if (listAdapter.items.size() >= 0) {
            listAdapter.items.add(0, photoAdapter2);
            listAdapter.notifyDataSetChanged();
            if (listAdapter.listener != null) {
                listAdapter.listener.onDataChanged();
            }
        }
        // When the new photo is the only item in the grid, the grid reloads from the start.
        if (UserPicActivity.getPicFragment(this.activity).getAdapter().getCount() == 1) {
            UserPicActivity.getPicFragment(this.activity).refreshFromStart();
        }
    }

    @Override
    public final void onUploadFailure(BaseResultJson baseResultJson) {
        this.activity.dismissProgress();
        // A null failure result shows no toast.
        if (baseResultJson != null) {
            FaceUtils.showToast(baseResultJson.clientForTip);
        }
    }
}
