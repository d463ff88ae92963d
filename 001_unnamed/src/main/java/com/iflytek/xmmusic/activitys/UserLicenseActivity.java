/*
 * Displays the user agreement as HTML inside an embedded web-view fragment. initViews installs the
 * fragment, shows a loading indicator and requests the app settings with a LicenseSettingCallback.
 * loadLicense renders the agreement text only when the session already holds those settings. The
 * fragment returns no URL, so its content comes from loadHtml. The content layout id is -1 because
 * the fragment fills the content container.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.usr.ui.AbsWebViewFragment;

import unnamed.LicenseSettingCallback;
import unnamed.UserSession;

public class UserLicenseActivity extends AbsTitleActivity {

	private InnerLicenseFrg licenseFragment;

	public static InnerLicenseFrg getLicenseFragment(UserLicenseActivity activity) {
		return activity.licenseFragment;
	}

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final String getTitleText() {
		return "用户协议";
	}

	@Override
	protected final String getPageName() {
		return "用户协议";
	}

	@Override
	protected final void initViews(View container) {
		licenseFragment = new InnerLicenseFrg();
		getSupportFragmentManager().beginTransaction().replace(R.id.content_container,
				licenseFragment).commit();
		showProgressById(R.string.loading);
		AppSettingEntity.getAppsetting(new LicenseSettingCallback(this));
	}

	/** 启动{@linkplain UserLicenseActivity} */
	public static void launch(Context ctx) {
		Intent intent = new Intent(ctx, UserLicenseActivity.class);
		ctx.startActivity(intent);
	}

	public class InnerLicenseFrg extends AbsWebViewFragment {

		InnerLicenseFrg() {
		}

		@Override
		protected final String getUrl() {
			return null;
		}

		public final void loadLicense() {
			// Does nothing when no app setting is cached, leaving the web view empty.
			if (UserSession.hasAppSetting()) {
				// 协议,将协议html设置进去
				loadHtml(formatHtml(UserSession.getAppSetting()
						.getXiaMeRule()));
			}
		}
	}
}
