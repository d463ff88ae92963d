/*
 * Builds the current user's profile menu item. Each getView call inflates a fresh layout and fills
 * name, avatar, experience, coins and follow and fan counts from UserSession when logged in, or a
 * logged-out placeholder otherwise. refresh and showLoggedOutState update the views created by the
 * last getView. Taps on the inner areas go to MyProfileClickListener. Menu-level clicks open the
 * user center after a login check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.usr.ui.UserCenterActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

public final class MyProfileView implements MenuItem
{

    public TextView nameView;
    public ImageView avatarView;
    public TextView expView;
    public TextView kCoinView;
    private TextView levelView;
    private View rootView;
    private View fromFriendsView;
    private TextView followCountView;
    private View toFriendsView;
    private TextView fansCountView;
    private View messageEntry;
    private TextView unreadBadge;
    /**
     * Last known unread message count; getView shows it, and refresh replaces it with the value
     * from ChatSessionCache.
     */
    public int unreadCount = 0;
    private View messageContainer;
    /**
     * Package-private so MyProfileClickListener can start activities from it.
     */
    Activity activity;

    public MyProfileView(Activity ourProfileView)
    {
        this.activity = ourProfileView;
    }

    // 加载选单内容

    @Override
    public final View getView()
    {
        // There is no null check here, so every call inflates a new tree and replaces every view
        // field.
        this.rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.user_center_item_layout,null);
        this.nameView = (TextView)this.rootView.findViewById(R.id.userName);
        this.avatarView = (ImageView)this.rootView.findViewById(R.id.userPhoto);
        this.expView = (TextView)this.rootView.findViewById(R.id.exp);
        this.kCoinView = (TextView)this.rootView.findViewById(R.id.coin);
        this.levelView = (TextView)this.rootView.findViewById(R.id.recharge);
        this.fromFriendsView = this.rootView.findViewById(R.id.followView);
        this.toFriendsView = this.rootView.findViewById(R.id.fansView);
        this.messageEntry = this.rootView.findViewById(R.id.groupView);
        this.followCountView = (TextView)this.rootView.findViewById(R.id.attentionNum);
        this.fansCountView = (TextView)this.rootView.findViewById(R.id.fensiNum);
        this.unreadBadge = (TextView)this.rootView.findViewById(R.id.groupNum);
        this.messageContainer = this.rootView.findViewById(R.id.contacts_menu_item);

        // 已经登录
        if (FaceUtils.isLoggedIn())
        {
            // Relies on UserSession.currentUser being set whenever FaceUtils.isLoggedIn() returns
            // true.
            ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, this.avatarView, R.drawable.morentouxiang);
            this.nameView.setText(UserSession.currentUser.username);
            this.expView.setText(KtvApplication.getInstance().getString(R.string.exp_label) + " " + UserSession.currentUser.exp);
            this.kCoinView.setText(KtvApplication.getInstance().getString(R.string.kcoin_label) + " " + UserSession.currentUser.kCoin);
            this.expView.setVisibility(View.VISIBLE);
            this.kCoinView.setVisibility(View.VISIBLE);
            this.levelView.setVisibility(View.VISIBLE);

            // 显示关注及粉丝
            this.followCountView.setText(Integer.toString(UserSession.currentUser.follow));
            this.fansCountView.setText(Integer.toString(UserSession.currentUser.fans));

            // The new badge receives the count held in unreadCount, for example 0 before any
            // refresh has run.
            this.updateUnreadCount(this.unreadCount);
            this.messageContainer.setVisibility(View.VISIBLE);
        } else {
            this.avatarView.setImageResource(R.drawable.morentouxiang);
            this.nameView.setText(R.string.profile_not_logged_in);
            this.expView.setVisibility(View.GONE);
            this.kCoinView.setVisibility(View.GONE);
            this.levelView.setVisibility(View.GONE);
            // The logged-out state hides the message container and the level view, as well as the
            // exp and coin lines.
            this.messageContainer.setVisibility(View.GONE);
        }
        // Each area gets its own listener instance; all four route through MyProfileClickListener
        // by view id.
        this.fromFriendsView.setOnClickListener(this.createClickListener());
        this.toFriendsView.setOnClickListener(this.createClickListener());
        this.messageEntry.setOnClickListener(this.createClickListener());
        this.levelView.setOnClickListener(this.createClickListener());
        return this.rootView;
    }

    private View.OnClickListener createClickListener()
    {
        return new MyProfileClickListener(this);
    }

    // 点击后显示的信息
    @Override
    public final void onClick(HomeFragmentActivity homeFragment)
    {
        // Shows a message dialog with the two analytics strings first; the user center opens only
        // when checkLoginOrRedirect returns true.
        FaceUtils.showMessageDialog((Context) homeFragment, R.string.analytics_profile_key, R.string.analytics_profile_value);
        if (FaceUtils.checkLoginOrRedirect(homeFragment))
            UserCenterActivity.launch((Context) homeFragment);
    }

    @Override
    public final void onClick(MainActivity mainActivity)
    {
        FaceUtils.showMessageDialog((Context) mainActivity, R.string.analytics_profile_key, R.string.analytics_profile_value);
        if (FaceUtils.checkLoginOrRedirect(mainActivity))
            UserCenterActivity.launch((Context) mainActivity);
    }

    // 刷新
    public final void refresh()
    {
        // Any exception from the text updates, for example a null view before getView has run, is
        // caught and its stack trace printed, and the unread refresh below still runs.
        try
        {
            if (UserSession.currentUser != null)
            {
                if(KtvHelper.hasLength(UserSession.currentUser.username))
                    this.nameView.setText(UserSession.currentUser.username);
                this.kCoinView.setText(KtvApplication.getInstance().getString(R.string.kcoin_label) + " " + UserSession.currentUser.kCoin);
                this.expView.setText(KtvApplication.getInstance().getString(R.string.exp_label) + " " + UserSession.currentUser.exp);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.unreadCount = ChatSessionCache.getNewMsgCount();
        this.updateUnreadCount(this.unreadCount);
    }

    private void updateUnreadCount(int unreadCount)
    {
        // The badge is null before getView has run, and then nothing is updated.
        if (this.unreadBadge != null)
        {
            // Counts from 0 to 99 are shown as digits; 100 or more, or a negative count, shows
            // R.string.unread_count_overflow. For example, 7 shows "7" and 150 shows the overflow
            // string.
            if ((unreadCount >= 0) && (unreadCount < 100))
            {
                this.unreadBadge.setText(String.valueOf(unreadCount));
                return;
            }
            this.unreadBadge.setText(R.string.unread_count_overflow);
        }
    }

    /**
     * Resets the avatar and name and hides exp and coins; unlike getView's logged-out branch, it
     * leaves the level view and the message container unchanged.
     */
    public final  void showLoggedOutState(){
        try
        {
            this.avatarView.setImageResource(R.drawable.morentouxiang);
            this.nameView.setText(R.string.profile_not_logged_in);
            this.expView.setVisibility(View.GONE);
            this.kCoinView.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
             e.printStackTrace();
        }
    }

    @Override
    public final void onClick(BaseFragmentActivity baseFragmentActivity)
    {
    }
}
