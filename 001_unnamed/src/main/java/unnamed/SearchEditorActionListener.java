/*
 * Runs a search when the keyboard's search action is pressed in the search input. Non-empty text
 * is saved to history, stored as the activity's keyword and searched with the flag true, and then
 * the soft keyboard is hidden. Empty text does nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.BaseSearchActivity;

public final class SearchEditorActionListener implements
        TextView.OnEditorActionListener {
    private BaseSearchActivity activity;

    public SearchEditorActionListener(BaseSearchActivity baseSearchActivity) {
        super();
        activity = baseSearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed even when the text is empty. Any other action returns
        // false, so its default handling goes on.
        boolean ret = true;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String kw = activity.searchInput.getText().toString();
            if (!KtvHelper.hasLength(kw)) {
            } else {
                activity.saveHistory(kw);
                activity.keyword = kw;
                activity.searchByText(activity.searchInput.getText().toString(),
                        true);
                KtvHelper.hideSoftInput(activity);
            }
        } else {
            ret = false;
        }
        return ret;
    }
}
