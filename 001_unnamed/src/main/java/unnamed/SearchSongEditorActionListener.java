package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

public final class SearchSongEditorActionListener implements TextView.OnEditorActionListener {
    private CustomMVSearchSongActivity activity;

    public SearchSongEditorActionListener(CustomMVSearchSongActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Only action id 3, the IME search action, is handled. Others return false and get default
     * handling. Empty text is still consumed, but nothing is saved or searched.
     */
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 3) {
            return false;
        }
        CustomMVSearchSongActivity activity2 = this.activity;
        String obj = CustomMVSearchSongActivity.getSearchEdit(activity2).getText().toString();
        if (KtvHelper.hasLength(obj)) {
            activity2.saveHistory(obj);
            CustomMVSearchSongActivity.setLastQuery(activity2, obj);
            // Unlike the live search in the text watcher, this passes true as the second flag.
            activity2.search(CustomMVSearchSongActivity.getSearchEdit(activity2).getText().toString(), true, false);
            KtvHelper.hideSoftInput(activity2);
        }
        return true;
    }
}
