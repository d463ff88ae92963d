/*
 * On click, deletes the photo tool's temporary file if it exists; the clicked view and position
 * are ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.utils.EditUserPhotoUtils;

import java.io.File;

/**
 * 删除临时文件点击监听器
 *
 */
public final class DeleteTempFileClickListener implements IndexedClickListener {
    private EditUserPhotoUtils utils;

    public DeleteTempFileClickListener(EditUserPhotoUtils utils) {
        this.utils = utils;
    }

    @Override
    public final void onClick(View v, int position) {
        if (new File(this.utils.tempFilePath).exists()) {
            new File(this.utils.tempFilePath).delete();
        }
    }
}
