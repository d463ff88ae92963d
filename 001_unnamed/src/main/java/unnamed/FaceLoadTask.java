package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.torbevo.kalaok.entitys.ChatMessageFlag;
import com.torbevo.kalaok.views.ChatTextView;

import java.io.File;
import java.util.Map;

/**
 * Fetches one face of a chat message that is not on the device yet: downloads it to the temp
 * file when missing, keeps the drawable in the view's face map and shows it in place of the face
 * tag in the text.
 */
public final class FaceLoadTask implements ExecutorTaskCallback<Integer> {
    private FaceCache cache;
    private ChatMessageFlag flag;
    private File file;
    private Map<String, Drawable> faces;
    private String faceName;
    private ChatTextView textView;
    private SpannableString content;

    public FaceLoadTask(FaceCache cache, ChatMessageFlag flag, File file, Map<String, Drawable> faces,
                        String faceName, ChatTextView textView, SpannableString content) {
        this.cache = cache;
        this.flag = flag;
        this.file = file;
        this.faces = faces;
        this.faceName = faceName;
        this.textView = textView;
        this.content = content;
    }

    @Override
    public final void execute() {
        if (!file.exists() && !FaceCache.downloadFile(flag.faceUrl, file)) {
            return;
        }
        Drawable drawable = FaceCache.loadBitmap(file.getPath());
        if (drawable == null) {
            return;
        }
        synchronized (faces) {
            faces.put(faceName, drawable);
        }
        // Every occurrence of the tag gets the picture, as ChatTextView marks them.
        String text = content.toString();
        String faceKey = "[" + faceName + "]";
        for (int start = text.indexOf(faceKey); start != -1; start = text.indexOf(faceKey, start + faceKey.length())) {
            content.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + faceKey.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(content);
            }
        });
    }
}
