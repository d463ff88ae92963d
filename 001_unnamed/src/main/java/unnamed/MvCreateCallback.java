package unnamed;

import android.content.Intent;

import com.iflytek.ui.custommv.CustomMVMainActivity;
import com.iflytek.ui.custommv.SelectPhotoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class MvCreateCallback implements HttpResultCallback {
    private SelectPhotoActivity activity;

    public MvCreateCallback(SelectPhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    /**
     * 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT. On success
     * they bring back the existing main MV screen.
     */
    public final void onResult(BaseResultJson json, boolean succeeded, Object userData) {
        SelectPhotoActivity selectPhotoActivity = this.activity;
        if (succeeded) {
            Intent intent = new Intent(selectPhotoActivity, CustomMVMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            selectPhotoActivity.startActivity(intent);
            FaceUtils.showToast("创建MV成功");
            return;
        }
        FaceUtils.showToast("创建MV失败");
    }

    public final boolean isSuccess(BaseResultJson json) {
        // json must not be null. Only code 100 counts as success.
        return json.code == 100;
    }

    public final boolean isCancelled() {
        return !SelectPhotoActivity.hasSelectedPhotos(this.activity);
    }
}
