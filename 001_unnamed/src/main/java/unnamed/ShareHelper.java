package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.iflytek.xmmusic.activitys.KtvApplication;

import java.io.File;

/**
 * Shares a finished recording through the system share sheet.
 */
final class ShareHelper {
    private ShareHelper() {
    }

    /**
     * A missing or empty path shares nothing.
     */
    static void share(String filePath) {
        if (!KtvHelper.hasLength(filePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        KtvApplication.getInstance().startActivity(chooser);
    }
}
