package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

/**
 * Switches between live search and saved history depending on whether the field is empty.
 */
public final class SearchSongTextWatcher implements TextWatcher {
    private CustomMVSearchSongActivity activity;

    public SearchSongTextWatcher(CustomMVSearchSongActivity searchActivity) {
        this.activity = searchActivity;
    }

    public final void afterTextChanged(Editable editable) {
        CustomMVSearchSongActivity searchActivity = this.activity;
        // Every non-empty edit starts a search.
        if (editable.length() > 0) {
            searchActivity.search(CustomMVSearchSongActivity.getSearchEdit(searchActivity).getText().toString(), false, false);
        } else {
            CustomMVSearchSongActivity.getListView(searchActivity).removeFooterView(CustomMVSearchSongActivity.getFooterView(searchActivity));
            // History is emptied because SearchSongLoadTask only reloads it when the list is null
            // or empty.
            CustomMVSearchSongActivity.getHistoryList(searchActivity).clear();
            searchActivity.loadSongList();
        }
        // INVISIBLE, so the hidden button keeps its layout space.
        CustomMVSearchSongActivity.getClearButton(searchActivity).setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public final void beforeTextChanged(CharSequence charSequence, int startIndex, int changedCount, int afterCount) {
    }

    public final void onTextChanged(CharSequence charSequence, int startIndex, int beforeCount, int changedCount) {
    }
}
