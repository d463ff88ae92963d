package unnamed;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.custommv.ui.MyMvListFragment;

/**
 * Passes the actions of an MV row on to the MV list screen.
 */
public final class MyMvItemCallback {
    private MyMvListFragment fragment;

    public MyMvItemCallback(MyMvListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks the server to make the MV again.
     */
    public final void onOrder(MyMvListInnerEntity mvInfo) {
        MyMvListFragment.requestMv(fragment, mvInfo);
    }

    /**
     * Loads the MV again, to show its current state.
     */
    public final void onReload(int mvId) {
        MyMvListFragment.requestMvById(fragment, mvId);
    }
}
