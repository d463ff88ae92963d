/*
 * Handles the two choices of a chooser dialog for a user photo. The first choice opens an image
 * picker and the second starts taking a photo; both dismiss the dialog afterward.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.iflytek.utils.EditUserPhotoUtils;

/**
 * 相册选择
 *
 */
public final class AlbumPickerOption implements DialogActionListener {
    private EditUserPhotoUtils utils;

    public AlbumPickerOption(EditUserPhotoUtils utils) {
        this.utils = utils;
    }

    @Override
    public final void onFirstOption(ShareChooserDialog dialog) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 21) {
                intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            } else {
                intent = new Intent();
                intent.setAction("android.intent.action.GET_CONTENT");
            }
            intent.setType("image/*");
            // The activity's result handling must use request code 1001 to receive the picked
            // image.
            this.utils.activity.startActivityForResult(intent, 1001);
        } catch (Exception e) {
            // If starting the picker throws, a toast is shown and the dialog is still dismissed.
            FaceUtils.showToastResource(R.string.album_open_failed);
        }
        dialog.dismiss();
    }

	@Override
	public final void onSecondOption(ShareChooserDialog dialog) {
		EditUserPhotoUtils.takePhoto(this.utils.activity);
		dialog.dismiss();
	}
}
