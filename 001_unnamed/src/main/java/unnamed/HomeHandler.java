package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.menu.RightMenuFragment;

/**
 * Messages to the home screen. 3 is sent after the user has logged out and refreshes the user
 * part of the right-hand menu.
 */
public final class HomeHandler extends Handler {
    private HomeFragmentActivity activity;

    public HomeHandler(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                RightMenuFragment menu = HomeFragmentActivity.getRightMenu(activity);
                if (menu != null) {
                    menu.userInfoItem.refresh();
                    menu.menuAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
