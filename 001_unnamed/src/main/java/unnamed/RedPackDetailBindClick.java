package unnamed;

import android.view.View;

import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.xmmusic.activitys.BindUserActivity;

public final class RedPackDetailBindClick implements IndexedClickListener {
    private RedPackDetaiActivity activity;

    public RedPackDetailBindClick(RedPackDetaiActivity paramRedPackDetaiActivity) {
        activity = paramRedPackDetaiActivity;
    }

    @Override
    public final void onClick(View paramView, int paramInt) {
        // View and position are ignored, so any click opens BindUserActivity through
        // startForEmail.
        BindUserActivity.startForEmail(activity, false);
    }
}
