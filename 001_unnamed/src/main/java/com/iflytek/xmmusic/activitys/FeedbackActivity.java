/*
 * Collects a feedback text and a contact string, checks both, and sends them with a device report
 * as a "feedback" request answered by FeedbackCallback. The submitting flag blocks a second
 * request until a callback calls clearSubmitting, and the callback reaches the loading dialog
 * through getLoadingDialog. initViews turns the title bar's right button into a styled submit
 * button and, for a logged-in user, fills the contact box from the account. A private helper
 * builds the device report from Build fields, screen metrics, the active network and the app
 * version.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

import unnamed.DensityUtils;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.FeedbackCallback;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

/**
 * 类描述：意见反馈界面
 */
public class FeedbackActivity extends AbsTitleActivity implements OnClickListener {
	private boolean submitting = false;// 提交标志
	private Button backButton;
	private TextView titleView;
	private Button submitButton;
	private EditText contentEdit;
	private EditText contactEdit;
	private LoadingDialog loadingDialog;// 加载框

	private HttpResultCallback responseCallback = new FeedbackCallback(this);

	// 以下静态方法供回调类访问界面状态
	public static LoadingDialog getLoadingDialog(FeedbackActivity activity) {
		return activity.loadingDialog;
	}

	/**
	 * Reopens submission after a reply; the argument is ignored and false is always returned.
	 */
	public static boolean clearSubmitting(FeedbackActivity activity, boolean value) {
		activity.submitting = false;
		return false;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			String content = contentEdit.getText().toString();
			// Content that is blank after trimming is refused, but the untrimmed text is what gets
			// sent.
			if (KtvHelper.isEmptyString(content.trim())) {
				FaceUtils.showToastResource(R.string.null_feedback_content);
			} else {
				try {
					// Typing this word in any letter case shows the channel, version name and
					// version code in a toast instead of submitting. If the package lookup throws,
					// the trace is printed and the normal submit path continues.
					if (content.equalsIgnoreCase("reagain")) {
						String packageName = getPackageName();
						PackageManager manager = getPackageManager();
						PackageInfo info = manager.getPackageInfo(packageName, 0);
						String channel = DateUtils.getChannelName(this, "IFLYTEK_CHANNEL");
						FaceUtils.showToast(String.format(getString(R.string.app_info), channel, info.versionName, info.versionCode));
						return;
					}
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				String contact = contactEdit.getText().toString();
				// Trimming here means a contact made only of spaces counts as empty.
				if (contact.trim().length() == 0) {
					FaceUtils.showToastResource(R.string.null_feedback_contact);
				} else {
					// The dialog appears on every valid tap, but only a tap made while submitting
					// is false sends a request.
					loadingDialog.show();
					if (!submitting) {
						submitting = true;
						SignedRequest request = new SignedRequest("feedback");
						request.putString("content", content);
						request.putString("info", onLoginFailed());
						if (KtvHelper.hasLength(contact)) {
							request.putString("info", contact);
						}
						AppServerClient.send(request, responseCallback);
					}
				}
			}
		} else if (v == backButton) {
			finish();
		}
	}

	private String onLoginFailed() {
		// Every entry after the first starts with ", NAME: " and the first starts with a space, so
		// the report reads as one comma-separated line such as " Product: x, CPU_ABI: y".
		StringBuilder builder = new StringBuilder();
		builder.append(" Product: " + Build.PRODUCT);
		builder.append(", CPU_ABI: " + Build.CPU_ABI);
		builder.append(", TAGS: " + Build.TAGS);
		builder.append(", VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE);
		builder.append(", MODEL: " + Build.MODEL);
		builder.append(", SDK: " + Build.VERSION.SDK);
		builder.append(", VERSION.RELEASE: " + Build.VERSION.RELEASE);
		builder.append(", DEVICE: " + Build.DEVICE);
		builder.append(", DISPLAY: " + Build.DISPLAY);
		builder.append(", BRAND: " + Build.BRAND);
		builder.append(", BOARD: " + Build.BOARD);
		builder.append(", FINGERPRINT: " + Build.FINGERPRINT);
		builder.append(", ID: " + Build.ID);
		builder.append(", MANUFACTURER: " + Build.MANUFACTURER);
		builder.append(", USER: " + Build.USER);
		DisplayMetrics dm = new DisplayMetrics();
		// The metrics come from the default display at call time, so width and height follow the
		// current orientation.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float density = dm.density;
		int densityDpi = dm.densityDpi;
		builder.append(", Screen Width: " + screenWidth);
		builder.append(", Screen Height: " + screenHeight);
		builder.append(", density: " + density);
		builder.append(", densityDpi: " + densityDpi);
		String appVersion = null;
		// Any exception from the version or network lookup is dropped. The report then has no apn
		// entry, and no appVer entry if the package lookup was what failed.
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			appVersion = info.versionName;
			String apn = null;
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netinfo = cm.getActiveNetworkInfo();
			// With no active network, no apn entry is written. If the extra info is null, string
			// concatenation writes "null".
			if (netinfo != null) {
				apn = netinfo.getExtraInfo();
				builder.append("; apn:" + apn);
			}
		} catch (Exception e) {
		}
		// appVer is always the last entry and is added only for a non-empty version name.
		if (!KtvHelper.isNullOrEmpty(appVersion)) {
			builder.append("; appVer:" + appVersion);
		}
		return builder.toString();
	}

	@Override
	protected final String getPageName() {
		return "意见反馈界面";
	}

	@Override
	protected final void initViews(View view) {
		setTitleBarVisible(false);
		backButton = (Button) view.findViewById(R.id.button_back);
		titleView = (TextView) view.findViewById(R.id.text_title);
		submitButton = (Button) view.findViewById(R.id.button_more2);
		view.findViewById(R.id.imageButton3);
		contentEdit = (EditText) view.findViewById(R.id.edittext_content);
		contactEdit = (EditText) view.findViewById(R.id.contact_edit);
		String title = getString(R.string.advice_feedback);
		titleView.setText(title);
		submitButton.setBackgroundResource(R.drawable.renren_btn);
		submitButton.setText(R.string.submit);
		submitButton.setTextColor(getResources().getColor(R.color.rank_time_color));
		// A side padding of 10 dp is converted to pixels for this screen's density.
		submitButton.setPadding(DensityUtils.dpToPx(this, 10.0F), 0, DensityUtils.dpToPx(this, 10.0F), 0);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.feedback_submitting));
		// The phone number is preferred, and the email is used only when there is no phone.
		// Nothing is filled when no user is logged in.
		if (FaceUtils.isLoggedIn()) {
			String phone = UserSession.currentUser.phone;
			if (KtvHelper.hasLength(phone)) {
				contactEdit.setText(phone);
			} else {
				String email = UserSession.currentUser.email;
				if (KtvHelper.hasLength(email)) {
					contactEdit.setText(email);
				}
			}
		}
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 获取内容布局id
	 */
	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_feedback;
	}

	/**
	 * 获取标题
	 */
	@Override
	protected final String getTitleText() {
		return "意见反馈";
	}
}
