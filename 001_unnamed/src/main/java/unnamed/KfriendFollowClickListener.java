/*
 * Handles taps on a list item's follow button. A logged-out user is sent to login for a result.
 * Otherwise a BOTH or FOLLOW relation first asks for unfollow confirmation, and any other type is
 * followed at once through toggleFollow.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.xm.login.XMLoginActivity;

final class KfriendFollowClickListener implements View.OnClickListener
{
    final KfriendUserItem item;

    KfriendFollowClickListener(KfriendUserItem item)
    {
	this.item = item;
    }

    // 单击关注事件
    @Override
    public void onClick(View view)
    {
	// Only clicks on the button from the holder this item bound most recently are handled.
	if (view == item.holder3.followButton)
	{
	    // login
	    if (!FaceUtils.isLoggedIn())
	    {
		Intent intent = new Intent(item.context, XMLoginActivity.class);
		// The login activity is started with request code 456, and the extra keyed by
		// KfriendUserItem's class name is set.
		intent.putExtra(KfriendUserItem.class.getName(), "KFRIENDITEM_TAG");
		((Activity) item.context).startActivityForResult(intent, 456);
		return;
	    }

	    boolean doUnfollow = "BOTH".equals(item.person.type)
		    || "FOLLOW".equals(item.person.type);

	    if (!doUnfollow)
	    {
		KfriendUserItem.toggleFollow(item, false);
	    }
	    else
		KfriendUserItem.showUnfollowDialog(item,
			new KfriendUnfollowConfirmListener(this));
		
	}
    }
}
