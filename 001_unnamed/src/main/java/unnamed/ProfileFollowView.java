/*
 * Shows follow and send-message buttons on another user's profile. The content view is inflated
 * once; each getView then hides it when the uid is the logged-in user's or the hidden flag is set.
 * The follow button's text reflects userInfo's relation type. A tap sends a follow or unfollow
 * request based on that type, and FollowCallback writes the new type back and refreshes the text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

public final class ProfileFollowView implements View.OnClickListener, MenuItem
{
    private View contentView;
    private Button followButton;
    private boolean hidden = false;
    private int uid;
    /**
     * Package-private so FollowCallback can dismiss its progress dialog.
     */
    BaseFragmentActivity activity;

    public ProfileFollowView(BaseFragmentActivity activity, int uid, boolean hidden)
    {
        this.uid = uid;
        this.activity = activity;
        this.hidden = hidden;
    }

    @Override
    public final View getView()
    {
        if (this.contentView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(KtvApplication.getInstance());
            int layoutId = R.layout.ta_relation_menu_item;
            View ccontentView = layoutInflater.inflate(layoutId ,null);
            this.contentView = ccontentView;
            this.followButton = (Button)this.contentView.findViewById(R.id.follow);
            this.contentView.findViewById(R.id.follow).setOnClickListener(this);
            this.contentView.findViewById(R.id.sendMsg).setOnClickListener(this);
        }
        // Reads UserSession.currentUser.uid, so a current user must be set whenever getView runs.
        if ((this.uid != UserSession.currentUser.uid) && (!hidden)){
            this.contentView.setVisibility(View.VISIBLE);
        }else{
            this.contentView.setVisibility(View.GONE);
        }
        // userInfo may still be null here, in which case updateFollowText leaves the text
        // unchanged.
        this.updateFollowText(this.userInfo);
        return this.contentView;
    }


    /**
     * Package-private so FollowCallback can store the new relation type after a follow change.
     */
    KtvPersosnInfo userInfo;
    public final void setUserInfo(KtvPersosnInfo personInfo)
    {
        this.userInfo = personInfo;
        this.updateFollowText(this.userInfo);
    }

    @Override public final void onClick(HomeFragmentActivity personHomeAlbumFragment){}
    @Override public final void onClick(MainActivity mainActivityn){}
    @Override public final void onClick(BaseFragmentActivity baseFragmentActivity){}


    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.follow:
                // 需要已登录
                if (FaceUtils.checkLoginOrRedirect(this.activity))
                    // 已经获取到用户数据
                    if (this.userInfo != null)
                    {
                        // 发送请求
                        this.activity.showProgressById(R.string.progress_please_wait);
                        // Sends "NO" when the user is already followed and "YES" otherwise; for
                        // example, type "BOTH" sends "NO".
                        AppUtils.resolveCall(new FollowRequest(this.userInfo.uid, ProfileFollowView.isFollowed(this.userInfo) ? "NO" : "YES")).executeAsync(new FollowCallback(this));
                    }
            else{
                    // This else pairs with the userInfo check, so the toast appears only after a
                    // successful login check; a failed login check shows nothing and just returns.
                    FaceUtils.showToast("用户数据未加载成功");
                }
                return;
            case R.id.sendMsg:
                if (this.userInfo != null)
                {
                    // 进入 聊天  模式
                    ChatActivity.startPrivateChat(this.activity, this.userInfo, false);
                    return;
                }
                else
                    FaceUtils.showToast("用户数据未加载成功");
        }
    }

    protected final void updateFollowText(KtvPersosnInfo person)
    {
        // followButton stays null until getView first runs, so a setUserInfo call before then only
        // stores the data.
        if ((person != null) && (this.followButton!=null)) {
            this.followButton.setText(ProfileFollowView.isFollowed(person) ? R.string.following_state : R.string.follow_plus_action);
        }
    }

    // FOLLOW BOTH 表示关注了
    private static boolean isFollowed(KtvPersosnInfo person)
    {
        // Any other type, including null, counts as not followed; calling equals on the literal
        // avoids a null dereference.
        return ("BOTH".equals(person.type)) || ("FOLLOW".equals(person.type));
    }

}
