/*
 * Click handler shared by the clickable views of a UserInfoCard. It does nothing when the card has
 * no activity, sends logged-out users to the login screen, and otherwise routes by view ID to the
 * friend list, the message screen or the member-level web page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.iflytek.ui.base.ComAppsettingWebActivity;
import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

final class UserInfoCardClickListener implements View.OnClickListener{
	private UserInfoCard owner;
	
	UserInfoCardClickListener(UserInfoCard owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		// Without an activity no Intent can be started, so the click is dropped.
		if(owner.activity == null){
			return;
		}
		
		if (!FaceUtils.isLoggedIn())
		{
			Intent intent = new Intent(owner.activity, XMLoginActivity.class);
			owner.activity.startActivity(intent);
			return;
		}
		
		switch(v.getId()){
		case R.id.lay_from:
			// The from and to views both open KfriendActivity for the current user's uid, passing
			// the direction string FROM or TO.
			KfriendActivity.start(owner.activity, UserSession.currentUser.uid, "FROM");
			break;
		case R.id.lay_to:
			// The to branch sends a chat-message broadcast with true and 3 before opening the
			// list.
			KtvHelper.sendChatMsgBroadcast(owner.activity, true, 3);
			KfriendActivity.start(owner.activity, UserSession.currentUser.uid, "TO");
			break;
		case R.id.lay_rank:
			if (!FaceUtils.isLoggedIn()){
				Intent intent = new Intent(owner.activity, XMLoginActivity.class);
				owner.activity.startActivity(intent);
				return;
			}
			Intent intent=new Intent(owner.activity,NewKFriendMsgActivity.class);
			owner.activity.startActivity(intent);
			break;
		case R.id.levelView:
			// The level label opens a web page titled 会员特权, using the key userLevelUrl.
			ComAppsettingWebActivity.start(owner.activity,"会员特权", "userLevelUrl");
			break;
		}
	}
}
