package unnamed;

import android.view.View;

import com.iflytek.ui.custommv.SelectPhotoActivity;

public final class SelectPhotoClickListener implements View.OnClickListener {
    private SelectPhotoActivity activity;

    public SelectPhotoClickListener(SelectPhotoActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Views are compared by identity, and any other view is ignored. The upload button opens the
     * photo source chooser rather than uploading.
     */
    public final void onClick(View view) {
        SelectPhotoActivity activity2 = this.activity;
        if (view == SelectPhotoActivity.getBackButton(activity2)) {
            activity2.finish();
        } else if (view == SelectPhotoActivity.getUploadButton(activity2)) {
            SelectPhotoActivity.showPhotoSourceChooser(activity2);
        }
    }
}
