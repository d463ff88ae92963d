/*
 * Routes taps on the profile menu's follow, fans and message areas. With no logged-in user it
 * opens the login screen. Otherwise it opens the current user's follow list, fan list or message
 * screen. Nothing happens when the owner activity is null or the view id matches none of these
 * areas.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

final class MyProfileClickListener
        implements View.OnClickListener
{
    private MyProfileView owner;

    MyProfileClickListener(MyProfileView view)
    {
        this.owner = view;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.owner.activity != null)
        {
            if (!FaceUtils.isLoggedIn())
            {
                Intent intent = new Intent(this.owner.activity, XMLoginActivity.class);
                this.owner.activity.startActivity(intent);
                return;
            }
            switch (view.getId())
            {
                case R.id.followView:
                    // Both lists are opened for the logged-in user's uid taken from UserSession.
                    KfriendActivity.start(this.owner.activity, UserSession.currentUser.uid, "FROM");
                    return;
                case R.id.fansView:
                    // Only the fans path sends the chat message broadcast before it opens its
                    // list.
                    KtvHelper.sendChatMsgBroadcast(this.owner.activity, true, 3);
                    KfriendActivity.start(this.owner.activity, UserSession.currentUser.uid, "TO");
                    return;
                case R.id.groupView:
                    if (!FaceUtils.isLoggedIn())
                    {
                        Intent intent = new Intent(this.owner.activity, XMLoginActivity.class);
                        this.owner.activity.startActivity(intent);
                        return;
                    }
                    this.owner.activity.startActivity(new Intent(this.owner.activity, NewKFriendMsgActivity.class));
                    return;
            }
        }
    }
}
