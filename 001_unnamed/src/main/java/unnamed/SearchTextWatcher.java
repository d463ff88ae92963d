/*
 * Runs a live search as the user types in the search box, and clears back to a refreshed, empty
 * state when the box is emptied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.iflytek.xmmusic.activitys.BaseSearchActivity;

public final class SearchTextWatcher implements TextWatcher {

    private BaseSearchActivity activity;

    public SearchTextWatcher(BaseSearchActivity baseSearchActivity) {
        super();
        activity = baseSearchActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit that leaves text triggers a search with the flag false.
        if (s.length() > 0) {
            activity.searchByText(activity.searchInput.getText().toString(), false);
        } else {
            // When the input is empty, the load-more footer is removed and the history entries are
            // cleared in place before the list is refreshed.
            activity.resultList.removeFooterView(activity.moreView);
            if (activity.historyList != null) {
                activity.historyList.clear();
            }
            BaseSearchActivity.refreshList(activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
