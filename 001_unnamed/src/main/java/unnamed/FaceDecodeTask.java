/*
 * Background job that decodes every face file listed by DataManager into a drawable and stores it
 * in the host's drawable cache under the face code. When it finishes, it loads categories and
 * refreshes the faces, unless the host's activity is finishing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.torbevo.kalaok.entitys.FaceDetailInfo;

import java.util.List;

final class FaceDecodeTask implements BackgroundTask {
    private ChatInputView host;

    FaceDecodeTask(ChatInputView inputView) {
        host = inputView;
    }

    @Override
    public final Object doInBackground() {
        return loadFaceBitmaps();
    }

    @Override
    public final void onResult(Object result) {
        if (!host.activity.isFinishing()) {
            host.loadCategories();
            host.refreshFaces();
        }
    }

    private Void loadFaceBitmaps() {
        ChatInputView host = this.host;
        List faces = DataManager.getInstance().getFaceList();
        if (faces != null && faces.size() != 0) {
            // faceShown is set before the loop and checked on every pass, so clearing it elsewhere
            // stops the decoding early; the faces already cached are kept.
            host.faceShown = true;
            for (int i = 0; host.faceShown && i < faces.size(); i++) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(((FaceDetailInfo) faces.get(i)).localPath);
                    // A file that cannot be decoded returns null and is skipped, as is any face
                    // whose decode throws or runs out of memory.
                    if (bitmap != null) {
                        Drawable drawable = FaceUtils.createFaceDrawable(bitmap);
                        host.drawableCache.put(((FaceDetailInfo) faces.get(i)).code, drawable);
                    }
                } catch (Exception | OutOfMemoryError ignored) {
                    // a face that cannot be decoded is skipped
                }
            }
        }
        return null;
    }
}
