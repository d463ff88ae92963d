/*
 * Opens FaceActivity from the host's activity on any indexed click; the view and position are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.xmmusic.activitys.FaceActivity;

final class FaceOpenListener implements IndexedClickListener {
    private ChatInputView host;

    FaceOpenListener(ChatInputView inputView) {
        host = inputView;
    }

    @Override
    public final void onClick(View view, int position) {
        FaceActivity.start((Context) host.activity);
    }
}
