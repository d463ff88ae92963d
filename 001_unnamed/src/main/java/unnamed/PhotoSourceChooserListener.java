package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.ui.custommv.AlreadyUploadActivity;
import com.iflytek.ui.custommv.SelectPhotoActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class PhotoSourceChooserListener implements IndexedClickListener {
    private SelectPhotoActivity activity;

    public PhotoSourceChooserListener(SelectPhotoActivity activity2) {
        this.activity = activity2;
    }

    /**
     * which is 0 for camera, 1 for the photo browser and 2 for already-uploaded photos. Any other
     * value does nothing. Request codes 1000 to 1002 tell the results apart when they come back.
     */
    public final void onClick(View view, int which) {
        Intent intent;
        switch (which) {
            case 0:
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Every capture writes to the same mvPhoto.jpg and overwrites the previous one.
                // The path is plain concatenation, so transientDir must end with a separator.
                intent.putExtra("output", Uri.fromFile(new File(Const.transientDir + "mvPhoto.jpg")));
                this.activity.startActivityForResult(intent, 1000);
                return;
            case 1:
                intent = new Intent(this.activity, BrowserPhotoActivity.class);
                this.activity.startActivityForResult(intent, 1001);
                return;
            case 2:
                intent = new Intent(this.activity, AlreadyUploadActivity.class);
                this.activity.startActivityForResult(intent, 1002);
                return;
            default:
                return;
        }
    }
}
