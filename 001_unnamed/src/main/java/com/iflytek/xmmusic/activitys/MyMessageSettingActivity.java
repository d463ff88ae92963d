/*
 * One activity serves three settings screens, picked by the int "mode" extra: 0 is the
 * message-receive option, 1 is the sound and vibrate toggles, and 2 is the group-join option.
 * getContentLayoutId reads the mode into a field, and initViews, onClick and getTitleText all
 * branch on that field, so it must run before them. Mode 1 reads and writes PreferencesCache
 * directly. Modes 0 and 2 only show a loading dialog and send a signed "saveUserSetting" request;
 * the callback gets the activity and the requested value. The public static helpers give code
 * outside the class access to the stored option, the dialog and the icons.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.GroupJoinOptCallback;
import unnamed.AppServerClient;
import unnamed.LoadingDialogHelper;
import unnamed.MessageRcvOptCallback;
import unnamed.PreferencesCache;
import unnamed.SignedRequest;
import unnamed.UserSession;

public class MyMessageSettingActivity extends AbsTitleActivity implements
		View.OnClickListener {
	/**
	 * Screen selector: 0, 1 or 2. Any other value gives layout id -1 and a null title, and
	 * initViews then finds no views and attaches no listeners.
	 */
	private int mode = 0;

	// 消息设置
	private ImageView msgRcvAllIcon;
	private ImageView msgRcvDenyIcon;
	private View msgRcvAllRow;
	private View msgRcvDenyRow;
	/**
	 * 0 means accept all and 1 means deny. It is read from UserSession.userSetting, and after that
	 * only setMsgRcvOpt changes it; onClick does not.
	 */
	private int msgRcvOpt = 0;
	private LoadingDialogHelper loadingDialog;

	// 震动、和声音控制
	private ImageView vibrateToggleIcon;
	private ImageView soundToggleIcon;

	// 群消息管理
	private ImageView groupAllIcon;
	private ImageView groupAdminIcon;
	private ImageView groupNoneIcon;

	private View groupAllRow;
	private View groupAdminRow;
	private View groupNoneRow;

	/**
	 * 0, 1 or 2 (all members, admins, none), matched one to one by the three icon and row pairs.
	 * Outside initViews it is changed only through setGroupJoinOpt.
	 */
	private int groupJoinOpt = 0;

	@Override
	protected final int getContentLayoutId() {
		// With no extras the mode stays 0, so a plain start opens the message-receive screen.
		Bundle args = getIntent().getExtras();
		if (args != null) {
			mode = args.getInt("mode", 0);
		}
		// Example: mode 2 gives massage_group_set, and mode 5 falls through every test to -1.
		return mode == 0 ? R.layout.massage_message_settings_1
				: mode == 1 ? R.layout.personal_data_settings : mode == 2 ? R.layout.massage_group_set
						: -1;
	}

	@Override
	protected final void initViews(View rootView) {
		if (mode == 0) {
			msgRcvAllIcon = (ImageView) rootView.findViewById(R.id.accept_all);
			msgRcvDenyIcon = (ImageView) rootView.findViewById(R.id.no_accept);
			msgRcvAllRow = rootView.findViewById(R.id.set_accept_all);
			msgRcvDenyRow = rootView.findViewById(R.id.set_no_accept);
			// With no user setting loaded, the checkboxes keep their layout images and msgRcvOpt
			// stays 0.
			if (UserSession.userSetting != null) {
				msgRcvOpt = UserSession.userSetting.msgRcvOpt;
				// Any non-zero value, not just 1, checks the deny icon.
				if (msgRcvOpt == 0) {
					msgRcvAllIcon.setImageResource(R.drawable.checkbox_ok);
					msgRcvDenyIcon.setImageResource(R.drawable.checkbox);
				} else {
					msgRcvDenyIcon.setImageResource(R.drawable.checkbox_ok);
					msgRcvAllIcon.setImageResource(R.drawable.checkbox);
				}
			}
		} else if (mode == 1) {
			soundToggleIcon = (ImageView) rootView.findViewById(R.id.sound_toggle);
			vibrateToggleIcon = (ImageView) rootView.findViewById(R.id.vibrate_toggle);
			PreferencesCache preferences = PreferencesCache.getInstance();
			// A true preference shows the more_sy_off image; onClick uses the same mapping. The
			// sound icon follows isSwitchNotifyEnabled and the vibrate icon follows
			// isVoiceNotifyEnabled.
			soundToggleIcon.setImageResource(preferences.isSwitchNotifyEnabled() ? R.drawable.more_sy_off : R.drawable.more_sy_on);
			vibrateToggleIcon.setImageResource(preferences.isVoiceNotifyEnabled() ? R.drawable.more_sy_off : R.drawable.more_sy_on);
		} else if (mode == 2) {
			groupAllIcon = (ImageView) rootView.findViewById(R.id.accept_group_all);
			groupAdminIcon = (ImageView) rootView.findViewById(R.id.accept_group_manager);
			groupNoneIcon = (ImageView) rootView.findViewById(R.id.accept_group_no);
			groupAllRow = rootView.findViewById(R.id.set_accept_group_all);
			groupAdminRow = rootView.findViewById(R.id.set_accept_group_manager);
			groupNoneRow = rootView.findViewById(R.id.set_accept_group_no);
			if (UserSession.userSetting != null) {
				groupJoinOpt = UserSession.userSetting.groupJoinOpt;
				// Draws the checkmarks for the loaded groupJoinOpt. It runs only when a user
				// setting exists.
				onLoginFailed();
			}
		}

		// Listeners are attached in a second pass over the same mode, so only the views found
		// above get one.
		if (mode == 0) {
			msgRcvAllIcon.setOnClickListener(this);
			msgRcvDenyIcon.setOnClickListener(this);
			msgRcvAllRow.setOnClickListener(this);
			msgRcvDenyRow.setOnClickListener(this);
		} else if (mode == 1) {
			soundToggleIcon.setOnClickListener(this);
			vibrateToggleIcon.setOnClickListener(this);
		} else if (mode == 2) {
			groupAllRow.setOnClickListener(this);
			groupAdminRow.setOnClickListener(this);
			groupNoneRow.setOnClickListener(this);
			groupAllIcon.setOnClickListener(this);
			groupAdminIcon.setOnClickListener(this);
			groupNoneIcon.setOnClickListener(this);
		}
	}

	@Override
	protected final String getPageName() {
		return "私信设置页面";
	}

	@Override
	protected final String getTitleText() {
		return mode == 0 ? getString(R.string.setting_msg) : mode == 1 ? getString(R.string.setting_audio)
				: mode == 2 ? getString(R.string.setting_group) : null;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference. Fields from the other modes are null and never equal a
		// clicked view, so only the current mode's branches can fire.
		if (v == msgRcvAllIcon || v == msgRcvAllRow) {
			// Tapping the option that is already active sends nothing.
			if (msgRcvOpt != 0) {
				saveMsgRcvOpt(0);
			}
		} else if (v == msgRcvDenyIcon || v == msgRcvDenyRow) {
			if (msgRcvOpt != 1) {
				saveMsgRcvOpt(1);
			}
		} else if (v == soundToggleIcon) {
			PreferencesCache preferences = PreferencesCache.getInstance();
			// Flips the stored flag, writes it back, then redraws with the same
			// true-means-more_sy_off mapping used in initViews.
			boolean enabled = !preferences.isSwitchNotifyEnabled();
			preferences.setSwitchNotify(enabled);
			soundToggleIcon.setImageResource(enabled ? R.drawable.more_sy_off : R.drawable.more_sy_on);
		} else if (v == vibrateToggleIcon) {
			PreferencesCache preferences = PreferencesCache.getInstance();
			boolean enabled = !preferences.isVoiceNotifyEnabled();
			preferences.setVoiceNotify(enabled);
			vibrateToggleIcon.setImageResource(enabled ? R.drawable.more_sy_off : R.drawable.more_sy_on);
		} else if (v == groupAllRow || v == groupAllIcon) {
			// Group options are sent on every tap, even when the value is unchanged.
			saveGroupJoinOpt(0);
		} else if (v == groupAdminRow || v == groupAdminIcon) {
			saveGroupJoinOpt(1);
		} else if (v == groupNoneRow || v == groupNoneIcon) {
			saveGroupJoinOpt(2);
		}
	}

	/**
	 * The dialog is created on first use and reused after that. The request carries only the
	 * msgRcvOpt key. Neither the field nor the icons change here; they are left for the code that
	 * handles the reply.
	 */
	private void saveMsgRcvOpt(int msgRcvOpt) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialogHelper(this);
		}
		loadingDialog.setMessage("设置中...");
		loadingDialog.show();

		SignedRequest session = new SignedRequest("saveUserSetting");
		session.putInt("msgRcvOpt", msgRcvOpt);
		AppServerClient.send(session, new MessageRcvOptCallback(this, msgRcvOpt));
	}

	private void saveGroupJoinOpt(int groupJoinOpt) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialogHelper(this);
		}
		loadingDialog.setMessage("设置中...");
		loadingDialog.show();

		SignedRequest session = new SignedRequest("saveUserSetting");
		session.putInt("groupJoinOpt", groupJoinOpt);
		AppServerClient.send(session, new GroupJoinOptCallback(this, groupJoinOpt));
	}

	// Marks the icon that matches the current group join option
	private void onLoginFailed() {
		if (groupJoinOpt == 0) {
			groupAllIcon.setImageResource(R.drawable.checkbox_ok);
			groupAdminIcon.setImageResource(R.drawable.checkbox);
			groupNoneIcon.setImageResource(R.drawable.checkbox);
		} else if (1 == groupJoinOpt) {
			groupAllIcon.setImageResource(R.drawable.checkbox);
			groupAdminIcon.setImageResource(R.drawable.checkbox_ok);
			groupNoneIcon.setImageResource(R.drawable.checkbox);
		} else if (2 == groupJoinOpt) {
			groupAllIcon.setImageResource(R.drawable.checkbox);
			groupAdminIcon.setImageResource(R.drawable.checkbox);
			groupNoneIcon.setImageResource(R.drawable.checkbox_ok);
		}
	}

	/**
	 * Stores the option and returns the same value.
	 */
	public static int setMsgRcvOpt(MyMessageSettingActivity activity, int msgRcvOpt) {
		activity.msgRcvOpt = msgRcvOpt;
		return msgRcvOpt;
	}

	public static LoadingDialogHelper getLoadingDialog(MyMessageSettingActivity activity) {
		return activity.loadingDialog;
	}

	public static int setGroupJoinOpt(MyMessageSettingActivity activity, int groupJoinOpt) {
		activity.groupJoinOpt = groupJoinOpt;
		return groupJoinOpt;
	}

	public static ImageView getMsgRcvAllIcon(MyMessageSettingActivity activity) {
		return activity.msgRcvAllIcon;
	}

	public static ImageView getMsgRcvDenyIcon(MyMessageSettingActivity activity) {
		return activity.msgRcvDenyIcon;
	}

	public static int getGroupJoinOpt(MyMessageSettingActivity activity) {
		return activity.groupJoinOpt;
	}

	/**
	 * Needs mode 2, because only that mode finds the group icons this redraws.
	 */
	public static void refreshGroupJoinIcons(MyMessageSettingActivity activity) {
		activity.onLoginFailed();
	}

	// Opens the screen in the given mode
	public static void launch(Context context, int mode) {
		// The mode should be 0, 1 or 2, matching getContentLayoutId.
		Bundle args = new Bundle();
		args.putInt("mode", mode);
		Intent intent = new Intent(context, MyMessageSettingActivity.class);
		intent.putExtras(args);
		context.startActivity(intent);
	}
}
