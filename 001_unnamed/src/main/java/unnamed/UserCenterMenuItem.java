/*
 * Side-menu row for the user center, a block of shortcuts to the user's own screens. getView
 * builds the row once, then on every call sets the shortcut listeners and clears the current
 * room's new messages. It then shows a red dot if any new messages remain and refreshes the WX
 * binding state. onClick(View) routes each shortcut by view ID to the screen it starts. The three
 * MenuItem click overloads are empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.fightsong.record.FightRecordListActivity;
import com.iflytek.mycover.CoverListActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.usr.ui.CouponListActivity;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;
import com.iflytek.xmmusic.myorder.MyOrderActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.BindWXAcitivy;

/**
 * 个人中心 菜单项
 * 
 */
public final class UserCenterMenuItem implements View.OnClickListener, MenuItem {
	private View rootView;
	private ImageView redDotView;
	private ImageView avatarView;
	private TextView wxBindText;
	/**
	 * Context for every screen opened from onClick(View).
	 */
	private BaseFragmentActivity activity;

	/**
	 * 构造函数
	 */
	public UserCenterMenuItem(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final View getView() {
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_user_center, null);
			avatarView = (ImageView) rootView.findViewById(R.id.user_avatar);
			wxBindText = (TextView) rootView.findViewById(R.id.user_wx_bind_text);
			redDotView = (ImageView) rootView.findViewById(R.id.img_new_msg);
		}
		// All eight shortcut views share this item as their listener, and onClick(View) tells them
		// apart by ID.
		rootView.findViewById(R.id.user_cover).setOnClickListener(this);
		rootView.findViewById(R.id.user_picture).setOnClickListener(this);
		rootView.findViewById(R.id.user_mvvideo).setOnClickListener(this);
		rootView.findViewById(R.id.my_music).setOnClickListener(this);
		rootView.findViewById(R.id.user_coupon).setOnClickListener(this);
		rootView.findViewById(R.id.menu_mv_item).setOnClickListener(this);
		rootView.findViewById(R.id.user_update).setOnClickListener(this);
		rootView.findViewById(R.id.user_wx_bind).setOnClickListener(this);
		
		// 在房间中时清除该房间的新消息
		if (UserSession.hasRoom()) {
			// While in a room, each request for the menu view deletes that room's new messages
			// before the red dot is decided.
			ChatDatabase.getInstance().deleteNewMsgs(UserSession.currentRoom.groupId);
		}
		// Any count above zero shows the dot, and zero or less hides it.
		final boolean hasNewMsg = ChatSessionCache.getNewMsgCount() > 0;
		if (hasNewMsg) {
			redDotView.setVisibility(View.VISIBLE);
		} else {
			redDotView.setVisibility(View.GONE);
		}
		
		refreshWxBindState();
		return rootView;
	}
	
	/**
	 * 刷新微信绑定状态
	 * 
	 */
	public final void refreshWxBindState() {
		// Must run after getView has found avatarView and wxBindText, which are null before that.
		if (UserSession.currentUser.isBindedWX()) {
			avatarView.setEnabled(false);
			wxBindText.setEnabled(false);
			wxBindText.setText(R.string.wx_binded);
		} else {
			avatarView.setEnabled(true);
			wxBindText.setEnabled(true);
			wxBindText.setText(R.string.menu_wx_bind);
		}
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {

	}
	
	@Override
	public final void onClick(MainActivity activity) {
		
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_update:
			NewKFriendMsgActivity.launch((Context) activity);
			break;
		
		case R.id.menu_mv_item:
			MVActivity.startWithTab(this.activity, 1);
			break;
			
		case R.id.my_music:
			MyOrderActivity.start((Context) activity);
			break;
			
		case R.id.user_coupon:
			// 优惠券
			CouponListActivity.launch((Context) activity);
			break;
		case R.id.user_wx_bind:
			// The listener is on the user_wx_bind container, which refreshWxBindState never
			// disables, so this check is what stops a second bind.
			if (!UserSession.currentUser.isBindedWX()) {
				// 绑定微信
				BindWXAcitivy.start((Context) activity);
			}
			break;
			
		case R.id.user_cover:
			CoverListActivity.start(this.activity, UserSession.currentUser);
			break;
			
		case R.id.user_picture:
			UserPicActivity.launch(this.activity, UserSession.currentUser.uid);
			break;
			
		case R.id.user_mvvideo:
			FightRecordListActivity.start((Context) activity);
			break;
			
		default:
			break;
		}
	}

	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
}
