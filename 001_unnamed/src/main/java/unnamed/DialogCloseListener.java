/*
 * Click handler for a prompt dialog; it finishes the main activity whichever button position is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ui.main.NewMainActivity;

/**
 * 
 * 关闭提示对话框监听
 */
public final class DialogCloseListener implements IndexedClickListener {
    private NewMainActivity activity;

    public DialogCloseListener(NewMainActivity newMainActivity) {
        this.activity = newMainActivity;
    }

    @Override
    public void onClick(View clickedView, int position) {
        activity.finish();
    }
}
