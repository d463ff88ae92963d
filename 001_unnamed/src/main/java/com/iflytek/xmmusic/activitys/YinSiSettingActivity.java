/*
 * Shows two privacy choices as sets of on/off icons, and saves a change with a signed
 * saveUserSetting request that carries only the changed key. The starting values come from
 * UserSession.userSetting. A click does not change msgRcvOpt or groupJoinOpt itself; it only sends
 * the request with a callback that holds the chosen value. MsgRcvOptCallback and
 * PrivacyGroupJoinOptCallback are given this activity. The static setters, icon getters,
 * refreshGroupJoinIcons and getLoadingDialog are what they can use to store the new value, redraw
 * the icons and reach the dialog.
 */
package com.iflytek.xmmusic.activitys;

import android.view.View;
import android.widget.ImageView;

import unnamed.PrivacyGroupJoinOptCallback;
import unnamed.AppServerClient;
import unnamed.LoadingDialog;
import unnamed.MsgRcvOptCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

/**
 * 隐私设置：谁可以给我发私信（0 所有人，1 不接收），谁可以拉我进群（0 所有人，1 管理员，2 不允许）。
 * 每次改动都保存到服务端，保存成功后回调再更新本页的选项和图标。
 */
public class YinSiSettingActivity extends AbsTitleActivity implements View.OnClickListener {

	private ImageView msgRcvFirstIcon;
	private ImageView msgRcvSecondIcon;
	private View msgRcvFirstRow;
	private View msgRcvSecondRow;
	/**
	 * Starts at 0. saveMsgRcvOpt compares each click with it, so it must hold the currently saved
	 * value for repeat clicks to be skipped.
	 */
	private int msgRcvOpt = 0;

	private ImageView groupAllIcon;
	private ImageView groupAdminIcon;
	private ImageView groupNoneIcon;
	private View groupAllRow;
	private View groupAdminRow;
	private View groupNoneRow;
	private int groupJoinOpt = 0;

	private LoadingDialog loadingDialog;

	public static LoadingDialog getLoadingDialog(YinSiSettingActivity activity) {
		return activity.loadingDialog;
	}

	public static ImageView getMsgRcvFirstIcon(YinSiSettingActivity activity) {
		return activity.msgRcvFirstIcon;
	}

	public static ImageView getMsgRcvSecondIcon(YinSiSettingActivity activity) {
		return activity.msgRcvSecondIcon;
	}

	/**
	 * Returns the stored value, so a caller can assign it and use it in one expression.
	 */
	public static int setMsgRcvOpt(YinSiSettingActivity activity, int msgRcvOpt) {
		activity.msgRcvOpt = msgRcvOpt;
		return msgRcvOpt;
	}

	public static int getGroupJoinOpt(YinSiSettingActivity activity) {
		return activity.groupJoinOpt;
	}

	public static int setGroupJoinOpt(YinSiSettingActivity activity, int groupJoinOpt) {
		activity.groupJoinOpt = groupJoinOpt;
		return groupJoinOpt;
	}

	public static void refreshGroupJoinIcons(YinSiSettingActivity activity) {
		activity.showGroupJoinOpt();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.yin_si_setting;
	}

	@Override
	public void initViews(View view) {
		loadingDialog = new LoadingDialog(this);
		msgRcvFirstIcon = (ImageView) view.findViewById(R.id.accept_all);
		msgRcvSecondIcon = (ImageView) view.findViewById(R.id.no_accept);
		msgRcvFirstRow = view.findViewById(R.id.set_accept_all);
		msgRcvSecondRow = view.findViewById(R.id.set_no_accept);
		groupAllIcon = (ImageView) view.findViewById(R.id.accept_group_all);
		groupAdminIcon = (ImageView) view.findViewById(R.id.accept_group_manager);
		groupNoneIcon = (ImageView) view.findViewById(R.id.accept_group_no);
		groupAllRow = view.findViewById(R.id.set_accept_group_all);
		groupAdminRow = view.findViewById(R.id.set_accept_group_manager);
		groupNoneRow = view.findViewById(R.id.set_accept_group_no);

		// SettingActivity opens this screen only once the user setting is loaded.
		if (UserSession.userSetting != null) {
			msgRcvOpt = UserSession.userSetting.msgRcvOpt;
			groupJoinOpt = UserSession.userSetting.groupJoinOpt;
		}
		showMsgRcvOpt();
		showGroupJoinOpt();

		msgRcvFirstIcon.setOnClickListener(this);
		msgRcvSecondIcon.setOnClickListener(this);
		msgRcvFirstRow.setOnClickListener(this);
		msgRcvSecondRow.setOnClickListener(this);
		groupAllIcon.setOnClickListener(this);
		groupAdminIcon.setOnClickListener(this);
		groupNoneIcon.setOnClickListener(this);
		groupAllRow.setOnClickListener(this);
		groupAdminRow.setOnClickListener(this);
		groupNoneRow.setOnClickListener(this);
	}

	/**
	 * Any value other than 0 lights the second icon. For example, msgRcvOpt 1 gives opt_off on the
	 * first icon and opt_on on the second.
	 */
	private void showMsgRcvOpt() {
		msgRcvFirstIcon.setImageResource(msgRcvOpt == 0 ? R.drawable.opt_on : R.drawable.opt_off);
		msgRcvSecondIcon.setImageResource(msgRcvOpt == 0 ? R.drawable.opt_off : R.drawable.opt_on);
	}

	/**
	 * Each icon is on only for its own value, so a value outside 0 to 2 leaves all three off. For
	 * example, groupJoinOpt 1 lights only the admin icon.
	 */
	private void showGroupJoinOpt() {
		groupAllIcon.setImageResource(groupJoinOpt == 0 ? R.drawable.opt_on : R.drawable.opt_off);
		groupAdminIcon.setImageResource(groupJoinOpt == 1 ? R.drawable.opt_on : R.drawable.opt_off);
		groupNoneIcon.setImageResource(groupJoinOpt == 2 ? R.drawable.opt_on : R.drawable.opt_off);
	}

	@Override
	public String getTitleText() {
		return "隐私设置";
	}

	@Override
	protected String getPageName() {
		return "隐私设置页面";
	}

	@Override
	public void onClick(View v) {
		// The icon and the row of the same choice lead to the same save call, so either can be
		// tapped.
		if (v == msgRcvFirstIcon || v == msgRcvFirstRow) {
			saveMsgRcvOpt(0);
		} else if (v == msgRcvSecondIcon || v == msgRcvSecondRow) {
			saveMsgRcvOpt(1);
		} else if (v == groupAllIcon || v == groupAllRow) {
			saveGroupJoinOpt(0);
		} else if (v == groupAdminIcon || v == groupAdminRow) {
			saveGroupJoinOpt(1);
		} else if (v == groupNoneIcon || v == groupNoneRow) {
			saveGroupJoinOpt(2);
		}
	}

	/**
	 * Nothing is sent when the option is already the current one.
	 */
	private void saveMsgRcvOpt(int opt) {
		if (opt == msgRcvOpt) {
			return;
		}
		// The dialog is shown before the request goes out and is not hidden in this method.
		loadingDialog.showLoading("设置中...");
		SignedRequest request = new SignedRequest("saveUserSetting");
		request.putInt("msgRcvOpt", opt);
		AppServerClient.send(request, new MsgRcvOptCallback(this, opt));
	}

	private void saveGroupJoinOpt(int opt) {
		if (opt == groupJoinOpt) {
			return;
		}
		// Only groupJoinOpt goes in this request, so the message option saved on the server is not
		// sent again.
		loadingDialog.showLoading("设置中...");
		SignedRequest request = new SignedRequest("saveUserSetting");
		request.putInt("groupJoinOpt", opt);
		AppServerClient.send(request, new PrivacyGroupJoinOptCallback(this, opt));
	}
}
