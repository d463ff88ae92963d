/*
 * Side-menu row showing which accounts the current user has linked. getView builds the row once,
 * then on every call sets the email and phone icons and the bind state from
 * UserSession.currentUser. The QQ and Sina icons change only when their update methods are called.
 * With no linked account the row shows the bind icon and the menu_bind title, otherwise the
 * change_share_bind title. The HomeFragmentActivity click opens login when nobody is logged in,
 * else the bind screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.xm.login.BindWXAcitivy;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

/**
 * 分享绑定菜单项
 * 
 */
public final class ShareBindMenuItem implements MenuItem {
	private View rootView;
	private TextView titleView;
	private ImageView emailIcon;
	private ImageView phoneIcon;
	private ImageView qqIcon;
	private ImageView sinaIcon;
	private ImageView bindIcon;

	@Override
	public final View getView() {
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_share_bind, null);
			rootView.setBackgroundResource(R.drawable.menu_item_selector);
			titleView = (TextView) rootView.findViewById(R.id.tvTitle);
			titleView.setText(R.string.change_share_bind);
			titleView.setCompoundDrawablesWithIntrinsicBounds(KtvApplication.getInstance().getResources().getDrawable(R.drawable.menu_bind), null, null, null);
			emailIcon = (ImageView) rootView.findViewById(R.id.email_icon);
			phoneIcon = (ImageView) rootView.findViewById(R.id.phone_icon);
			qqIcon = (ImageView) rootView.findViewById(R.id.qq_icon);
			sinaIcon = (ImageView) rootView.findViewById(R.id.sina_icon);
			bindIcon = (ImageView) rootView.findViewById(R.id.keyboard_icon);
			
			// These four icons are forced visible here, and setIconState picks which image each
			// one shows.
			emailIcon.setVisibility(View.VISIBLE);
			phoneIcon.setVisibility(View.VISIBLE);
			qqIcon.setVisibility(View.VISIBLE);
			sinaIcon.setVisibility(View.VISIBLE);
		}
		
		// Runs on every getView, so reopening the menu picks up changes to the user's email or
		// phone.
		updateEmailIcon(UserSession.currentUser.email);
		updatePhoneIcon(UserSession.currentUser.phone);
		updateBindState();
		return rootView;
	}



	/**
	 * 更新email绑定图标
	 * 
	 */
	public final void updateEmailIcon(String email) {
		setIconState(emailIcon, email, R.drawable.icon_mail_def, R.drawable.icon_mail_disable);
	}
	
	/**
	 * 更新手机绑定图标
	 * 
	 */
	public final void updatePhoneIcon(String phone) {
		setIconState(phoneIcon, phone, R.drawable.icon_phone_def, R.drawable.icon_phone_disable);
	}
	
	/**
	 * 更新qq绑定图标
	 * 
	 */
	public final void updateQqIcon(String qq) {
		setIconState(qqIcon, qq, R.drawable.icon_qq_def, R.drawable.icon_qq_disable);
	}
	
	/**
	 * 更新sina绑定图标
	 * 
	 */
	public final void updateSinaIcon(String sina) {
		setIconState(sinaIcon, sina, R.drawable.icon_sina_def, R.drawable.icon_sina_disable);
	}
	
	private static void setIconState(ImageView imageView, String account, int resId, int disabledresId) {
		// The views are null before the first getView, so updates sent earlier are dropped.
		if (imageView != null) {
			// An empty account gets resId and a linked one gets disabledresId. For example, an
			// empty email shows icon_mail_def.
			if (KtvHelper.isEmptyString(account)) {
				imageView.setImageResource(resId);
			} else {
				imageView.setImageResource(disabledresId);
			}
		}
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {
		if (!FaceUtils.isLoggedIn()) {
			activity.startActivity(new Intent(activity, XMLoginActivity.class));
		} else {
			BindWXAcitivy.start((Context) activity);
		}
	}
	
	@Override
	public final void onClick(MainActivity activity) {
		
	}
	
	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
	
	public final void updateBindState() {
		// Nothing is updated until the first getView has found these views.
		if (bindIcon == null || titleView == null) {
			return;
		}
		
		// qq_uid, sina_uid, email and phone must all be empty to show the bind prompt. If any one
		// is set, the row switches to the change-binding title.
		if (KtvHelper.isEmptyString(UserSession.currentUser.qq_uid)
				&& KtvHelper.isEmptyString(UserSession.currentUser.sina_uid)
				&& KtvHelper.isEmptyString(UserSession.currentUser.email)
				&& KtvHelper.isEmptyString(UserSession.currentUser.phone)) {
			bindIcon.setVisibility(View.VISIBLE);
			titleView.setText(R.string.menu_bind);
		} else {
			bindIcon.setVisibility(View.GONE);
			titleView.setText(R.string.change_share_bind);
		}
	}
}
