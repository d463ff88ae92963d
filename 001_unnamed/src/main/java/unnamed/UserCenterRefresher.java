/*
 * Delayed retry step that asks MyUserCenterFrg to request the user detail again for the owner's
 * fragment.
 */
package unnamed;

import com.iflytek.usr.ui.MyUserCenterFrg;

final class UserCenterRefresher implements Runnable
{
    private UserInfoCallback owner;

    UserCenterRefresher(UserInfoCallback userInfoCallback)
    {
        this.owner = userInfoCallback;
    }

    public final void run()
    {
        MyUserCenterFrg.requestUserDetail(this.owner.fragment);
    }
}
