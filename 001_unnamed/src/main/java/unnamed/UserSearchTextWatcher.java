/*
 * Updates the bind screen's account input helpers after each edit. The clear icon shows only while
 * the input holds text. The email suggestion panel is dismissed for empty text; otherwise it is
 * anchored to the input and filtered by the current text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.xmmusic.activitys.BindUserActivity;

public final class UserSearchTextWatcher implements TextWatcher {
    private BindUserActivity activity;

    public UserSearchTextWatcher(BindUserActivity bindUserActivity) {
        super();
        activity = bindUserActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        BindUserActivity.getClearIcon(activity).setVisibility((BindUserActivity.getPhoneInput(activity).length() > 0) ? View.VISIBLE : View.GONE);
        if (s.length() == 0) {
            BindUserActivity.getEmailPanel(activity).dismiss();
        } else {
            // The anchor is set again on every edit, before filtering.
            BindUserActivity.getEmailPanel(activity).setAnchor(BindUserActivity.getPhoneInput(activity));
            BindUserActivity.getEmailPanel(activity).filter(s.toString());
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
