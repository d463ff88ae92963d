package unnamed;

import com.iflytek.usr.ui.MyUserCenterFrg;

public final class AdapterRefreshCallback implements PhotoUploadFinishListener {
    private MyUserCenterFrg fragment;

    public AdapterRefreshCallback(MyUserCenterFrg frg) {
        fragment = frg;
    }

    /**
     * The list is refreshed only when success is true. Otherwise nothing happens.
     */
    public final void onUploadFinished(boolean success) {
        if (success) {
            MyUserCenterFrg.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
