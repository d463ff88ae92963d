/*
 * On click, deletes the crop buffer file if it exists. Its path is the transient directory, a
 * fixed name and the activity's crop suffix.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.custommv.SelectPhotoActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

/**
 * 删除裁减文件
 */
public final class DeleteCropFileClickListener implements IndexedClickListener {

    private SelectPhotoActivity activity;

    public DeleteCropFileClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int which) {
        // 删除裁减文件
        File file = new File(Const.transientDir + "mvCropBuf.jpg"
                + SelectPhotoActivity.getCropFileSuffix(activity));
        // This is the same path AddPhotoClickListener stores in new grid entries; the view and
        // index are not used.
        if (file.exists()) {
            file.delete();
        }
    }
}
