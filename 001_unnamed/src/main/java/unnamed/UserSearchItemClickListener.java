/*
 * Handles a tap on a row in the bind screen's email panel. The panel's item at that position
 * replaces the text of the phone input, and then the panel is dismissed. The view and id arguments
 * are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.activitys.BindUserActivity;

public final class UserSearchItemClickListener implements
        AdapterView.OnItemClickListener {

    private BindUserActivity activity;

    public UserSearchItemClickListener(BindUserActivity bindUserActivity) {
        super();
        activity = bindUserActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        BindUserActivity.getPhoneInput(activity).setText(BindUserActivity.getEmailPanel(activity).getItem(position));
        BindUserActivity.getEmailPanel(activity).dismiss();
    }

}
