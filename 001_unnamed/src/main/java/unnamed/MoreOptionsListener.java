package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.ForgetActivity;
import com.iflytek.xmmusic.activitys.LoginActivity;
import com.iflytek.xmmusic.activitys.RegisterActivity;

/**
 * Options of the login screen's "more" sheet, in the order shown: retrieve the password, register,
 * cancel.
 */
public final class MoreOptionsListener implements IndexedClickListener {
    private LoginActivity activity;

    public MoreOptionsListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        switch (position) {
            case 0:
                ForgetActivity.start(activity, true, 0);
                break;
            case 1:
                RegisterActivity.start(activity);
                break;
            default:
                break;
        }
    }
}
