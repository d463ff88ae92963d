/*
 * Shows an invite page. On start it animates the share area, gives each share button an
 * InviteShareClickListener and asks for an invite key asynchronously. Clicks reach onShareClick,
 * which fills the share helper with texts from inviteKey and then dispatches by view id to WeChat,
 * QQ, Moments, Weibo, the SMS app, a contact picker or the clipboard. The contact path starts a
 * pick with request code 1001, and onActivityResult reads the chosen contact's numbers to build an
 * SMS. inviteKey only gets a value through setInviteKey, and onShareClick dereferences it, so it
 * must be set before any share click.
 */
package com.iflytek.room.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.iflytek.req.factory.bean.InviteKeyBean;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.torbevo.kalaok.widget.ShareStatistics.EShareChannel;
import com.torbevo.kalaok.widget.ShareStatistics.EShareType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaceUtils;
import unnamed.InviteKeyCallback;
import unnamed.InviteKeyRequestFactory;
import unnamed.InviteShareClickListener;
import unnamed.KtvHelper;
import unnamed.SocialShareHelper;
import unnamed.SmsHelper;
import unnamed.SmsSender;

/**
 * 邀请好友
 *
 */
public class InviteFriActivity extends AbsTitleActivity {
	/** 分享统计 */
	private ShareStatistics	   shareStatistics;
	/** 邀请码 */
	private InviteKeyBean	   inviteKey;

	/**
	 * Both helpers are created in initViews and read later by onShareClick and onActivityResult.
	 */
	private SocialShareHelper	   shareHelper;
	private SmsSender			contactInviter;

	// 显示title
	private TextView			inviteTitleView;
	// 显示描述
	private TextView			inviteDescView;
	// 分享区域，进入页面时播放动画
	private View				animatedView;

	/**
	 * These static accessors give code outside the class access to private fields, with the
	 * activity passed in explicitly.
	 */
	public static InviteKeyBean getInviteKey(InviteFriActivity activity) {
		return activity.inviteKey;
	}

	public static void setInviteKey(InviteFriActivity activity, InviteKeyBean inviteKey) {
		activity.inviteKey = inviteKey;
	}

	public static TextView getInviteTitleView(InviteFriActivity activity) {
		return activity.inviteTitleView;
	}

	public static TextView getInviteDescView(InviteFriActivity activity) {
		return activity.inviteDescView;
	}

	public static ShareStatistics getShareStatistics(InviteFriActivity activity) {
		return activity.shareStatistics;
	}

	public static SocialShareHelper getShareHelper(InviteFriActivity activity) {
		return activity.shareHelper;
	}

	public static void onShareClick(InviteFriActivity activity, Bitmap img, View view) {
		// 初始化分享帮助类
		activity.shareHelper.setShareData(img, activity.inviteKey.getInviteImage(), activity.inviteKey.getInviteInfo2().getTitle(), activity.inviteKey.getInviteInfo(), activity.inviteKey.getInviteUrl());

		SocialShareHelper shareHelper = activity.shareHelper;
		shareHelper.allChannelText = activity.inviteKey.getInviteInfo();
		shareHelper.qqText        = activity.inviteKey.getInviteInfo2().getContent();
		shareHelper.momentsText   = activity.inviteKey.getInviteInfo2().getContent();
		shareHelper.weiboText     = activity.inviteKey.getInviteInfo();
		shareHelper.weChatText    = activity.inviteKey.getInviteInfo2().getContent();

		switch (view.getId()) {
			// 微信分享
			case R.id.share_wx_ll:
				activity.shareHelper.shareToWeChat(activity.shareStatistics);
				break;

			// QQ分享
			case R.id.share_qq_ll:
				activity.shareHelper.shareToQQ(activity.shareStatistics);
				break;
			// 朋友圈分享
			case R.id.share_friends_ll:
				activity.shareHelper.shareToMoments(activity.shareStatistics);
				break;
			// 微博分享
			case R.id.share_weibo_ll:
				activity.shareHelper.shareToWeibo(activity.shareStatistics);
				break;
			// 从通讯录选择联系人发送短信邀请
			case R.id.share_contact_ll:
				SmsSender sender = activity.contactInviter;
				// smsBody is stored on the sender because onActivityResult reads it back after the
				// picker returns.
				sender.smsBody = activity.inviteKey.getInviteInfo();
				// Request code 1001 must match the case handled in onActivityResult. When no app
				// can handle a contact pick, sendSms is called with the same body instead.
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				if (intent.resolveActivity(sender.activity.getPackageManager()) != null) {
					sender.activity.startActivityForResult(intent, 1001);
				} else {
					sender.sendSms(sender.smsBody);
				}

				break;
			// 短信分享
			case R.id.share_message_ll: {
				SocialShareHelper helper = activity.shareHelper;
				ShareStatistics statistics = activity.shareStatistics;
				SmsHelper smsHelper = new SmsHelper(helper.activity);
				// allChannelText was just set from getInviteInfo, so shareContent is used only when
				// that text is empty.
				String smsText = KtvHelper.hasLength(helper.allChannelText) ? helper.allChannelText : helper.shareContent;
				// An smsto: URI with no number opens the SMS app with only the body filled in. The
				// statistics object is posted on the app EventBus with channel SMS after the
				// intent starts.
				Uri smsUri = Uri.parse("smsto:");
				Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
				smsIntent.putExtra("sms_body", smsText);
				smsHelper.context.startActivity(smsIntent);
				if (statistics != null) {
					EventBus eventBus = KtvApplication.getInstance().eventBus;
					statistics.channel = EShareChannel.SMS;
					eventBus.post(statistics);
				}
				break;
			}
			// 复制邀请码
			case R.id.share_scode_ll:
				// The copied text is getInviteInfo(), the same text used for the SMS invites.
				String content = activity.inviteKey.getInviteInfo();
				ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(content);
				FaceUtils.showToast("已复制");
				break;

			default:
				break;
		}
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_invite_fri;
	}

	@Override
	protected final void initViews(View view) {

		this.shareHelper     = new SocialShareHelper(this);
		this.shareStatistics = new ShareStatistics(EShareType.InviteOutterFriend);

		this.animatedView = view.findViewById(R.id.crowd_share_layout);

		// 创建一个向上移动的动画
		TranslateAnimation animation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.anim_move_up);
		// 对动画内容进行设定
		this.animatedView.startAnimation(animation);

		this.inviteTitleView = (TextView) view.findViewById(R.id.invite_title);
		this.inviteDescView  = (TextView) view.findViewById(R.id.invite_description);

		// 设置点击监听器
		View wx_view          = view.findViewById(R.id.share_wx_ll);
		View qq_view          = view.findViewById(R.id.share_qq_ll);
		View friend_view      = view.findViewById(R.id.share_friends_ll);
		View weibo_view       = view.findViewById(R.id.share_weibo_ll);
		View sms_view         = view.findViewById(R.id.share_message_ll);
		View scode_view       = view.findViewById(R.id.share_scode_ll);

		// Each button gets its own listener instance, and every instance is bound to this
		// activity.
		wx_view.setOnClickListener(onLoginFailed());
		qq_view.setOnClickListener(onLoginFailed());
		friend_view.setOnClickListener(onLoginFailed());
		weibo_view.setOnClickListener(onLoginFailed());
		sms_view.setOnClickListener(onLoginFailed());
		scode_view.setOnClickListener(onLoginFailed());

		this.contactInviter = new SmsSender(this);
		// 请求接口获取邀请码
		new InviteKeyRequestFactory().ensureParams().executeAsync(new InviteKeyCallback(this));
	}

	public static void launch(Context context) {
		context.startActivity(new Intent(context, InviteFriActivity.class));
	}

	@Override
	protected final String getTitleText() {
		return "邀请好友";
	}

	@Override
	protected final String getPageName() {
		return "邀请好友";
	}

	/**
	 * Only request code 1001 from the contact picker is handled; other codes go no further than
	 * the super call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SmsSender sender = this.contactInviter;

		switch (requestCode) {
			case 1001: {
				// 回调用户选择的联系人
				if (resultCode == Activity.RESULT_OK && data != null) {
					List<String> numbers = new ArrayList<String>();
					Uri uri = data.getData();
					Cursor people = null;
					try {
						// A failing managedQuery is only printed and leaves people null, which
						// leads to the sendSms fallback below.
						people = sender.activity.managedQuery(uri, null, null, null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A null or empty cursor falls back to sender.sendSms with the stored body.
					if (people == null || !people.moveToFirst()) {
						sender.sendSms(sender.smsBody);

					} else {
						String hasPhone = people.getString(people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
						// HAS_PHONE_NUMBER is compared as the string "1". A contact without a
						// number gets no SMS and no fallback.
						if (hasPhone.equalsIgnoreCase("1")) {
							String contactId = people.getString(people.getColumnIndex(ContactsContract.Contacts._ID));
							// Every phone row for the contact id is collected. A contact with two
							// numbers yields both, and SmsSender.join puts them into one smsto:
							// URI.
							Cursor phones = sender.activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
							while (phones.moveToNext()) {
								numbers.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
							}

							phones.close();

							// 向该联系人的全部号码发送邀请短信
							String smsBody = sender.smsBody;
							Uri smsUri = Uri.parse("smsto:" + SmsSender.join(numbers));
							Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
							smsIntent.putExtra("sms_body", smsBody);
							sender.activity.startActivity(smsIntent);
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Builds a new InviteShareClickListener bound to this activity, giving a separate instance on
	 * each call.
	 */
	private View.OnClickListener onLoginFailed() {
		return new InviteShareClickListener(this);
	}
}
