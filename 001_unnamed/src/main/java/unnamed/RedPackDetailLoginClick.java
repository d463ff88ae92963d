package unnamed;

import android.view.View;

import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class RedPackDetailLoginClick implements IndexedClickListener {
    private RedPackDetaiActivity activity;

    public RedPackDetailLoginClick(RedPackDetaiActivity paramRedPackDetaiActivity) {
        activity = paramRedPackDetaiActivity;
    }

    @Override
    public final void onClick(View paramView, int paramInt) {
        // View and position are ignored, so any click opens the login screen.
        XMLoginActivity.start(RedPackDetaiActivity.getContext(activity));
    }
}
