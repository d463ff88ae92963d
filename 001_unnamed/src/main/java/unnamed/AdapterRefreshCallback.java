package unnamed;

import com.iflytek.usr.ui.MyUserCenterFrg;

public final class AdapterRefreshCallback implements PhotoUploadFinishListener {
    private MyUserCenterFrg fragment;

    public AdapterRefreshCallback(MyUserCenterFrg frg) {
        fragment = frg;
    }

    /**
     * The list is refreshed only when z is true. Otherwise nothing happens.
     */
    public final void onUploadFinished(boolean z) {
        if (z) {
            MyUserCenterFrg.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
