/*
 * Shows another user's avatar, level and follow and fan counts as a menu item. A tap on either
 * count area opens that user's friend list, or the login screen when nobody is logged in. The view
 * tree is inflated lazily on the first getView call, and the public view fields stay null until
 * then. Both tap handlers need userInfo to have been assigned before they can act.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * Menu item with a user's avatar, level label and follow/fan counts. The two count areas open that
 * user's friend lists. userInfo and the views are public and filled from outside.
 */
public final class FriendInfoView implements View.OnClickListener, MenuItem {

    public ImageView avatarView;
    public TextView levelView;
    public TextView followCountView;
    public TextView fansCountView;
    private View rootView;
    /**
     * Passed through unchanged to KfriendActivity.startWithFlag on every list launch from this
     * view.
     */
    private boolean fromKtv = false;
    public UserInfo userInfo;
    private BaseFragmentActivity activity;

    public FriendInfoView(BaseFragmentActivity baseFragmentActivity, boolean fromKtv) {
        this.activity = baseFragmentActivity;
        this.fromKtv = fromKtv;
    }

    @Override
    public final View getView() {
        int layoutId = R.layout.my_user_center_item_layout;
        // Because of the null check, inflation and listener wiring happen only once; later calls
        // return the same root view.
        if (this.rootView == null) {
            // Inflated with the application context and a null parent, so the root's XML layout
            // params are not applied against any parent.
            LayoutInflater layoutInflater = LayoutInflater.from(KtvApplication.getInstance());
            View cview = layoutInflater.inflate(layoutId, null);
            this.rootView = cview;
            this.avatarView = (ImageView) this.rootView.findViewById(R.id.userPhoto);
            this.levelView = (TextView) this.rootView.findViewById(R.id.userLevel);
            this.followCountView = (TextView) this.rootView.findViewById(R.id.attentionNum);
            this.fansCountView = (TextView) this.rootView.findViewById(R.id.fensiNum);
            // Hides the name background and the right arrow of this layout; only the follow and
            // fans areas get click listeners.
            this.rootView.findViewById(R.id.userNameBg).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.pointToRight).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.followView).setOnClickListener(this);
            this.rootView.findViewById(R.id.fansView).setOnClickListener(this);
        }
        return this.rootView;
    }

    /**
     * The three activity-level MenuItem click callbacks do nothing here; only taps on the inner
     * follow and fans areas act.
     */
    @Override
    public final void onClick(HomeFragmentActivity personHomeAlbumFragment) {
    }

    @Override
    public final void onClick(MainActivity mainActivity) {
    }

    @Override
    public final void onClick(BaseFragmentActivity baseFragmentActivity) {
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.followView:
                // Without userInfo there is no uid to open a list for, so a toast is shown and
                // nothing is launched.
                if (this.userInfo == null) {
                    FaceUtils.showToast("用户详情获取失败");
                    return;
                }
                if (!FaceUtils.isLoggedIn()) {
                    this.activity.startActivity(new Intent(this.activity, XMLoginActivity.class));
                    return;
                } else {
                    // The follow area passes "FROM" and the fans area below passes "TO"; apart
                    // from that flag, the two launches are identical.
                    KfriendActivity.startWithFlag(this.activity, this.userInfo.uid, "FROM", fromKtv);
                    return;
                }
            case R.id.fansView:
                if (this.userInfo == null) {
                    FaceUtils.showToast("用户详情获取失败");
                    return;
                }
                if (!FaceUtils.isLoggedIn()) {
                    this.activity.startActivity(new Intent(this.activity, XMLoginActivity.class));
                    return;
                } else {
                    KfriendActivity.startWithFlag(this.activity, this.userInfo.uid, "TO", fromKtv);
                    return;
                }
        }
    }
}
