/*
 * Titled activity that opens a web page whose URL is a String field of the app settings, chosen by
 * field name. start packs the title and field name into the intent. initViews reads them back,
 * shows a progress dialog and requests the app setting through a WebSettingCallback. getSettingUrl
 * then resolves the URL by reflection.
 */
package com.iflytek.ui.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import java.lang.reflect.Field;

import unnamed.UserSession;
import unnamed.WebSettingCallback;

public class ComAppsettingWebActivity extends AbsTitleActivity {

	private static final String titleKey = "titleKey";
	private static final String urlFieldNameKey = "urlFieldNameKey";

	public static void start(Context context, String title, String urlFieldName) {
		Intent intent = new Intent(context, ComAppsettingWebActivity.class);
		intent.putExtra(titleKey, title);
		intent.putExtra(urlFieldNameKey, urlFieldName);
		context.startActivity(intent);
	}

	private String title;

	private String urlFieldName;

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final void initViews(View rootView) {
		title = getIntent().getStringExtra(titleKey);
		urlFieldName = getIntent().getStringExtra(urlFieldNameKey);
		showProgressById(R.string.user_info);
		AppSettingEntity.getAppsetting(new WebSettingCallback(this));
	}

	/**
	 * Scans AppSettingEntity's declared fields for the stored name and reads it from
	 * UserSession.getAppSetting(). The loop stops at the first name match. It returns null when no
	 * field matches, when the field is not a String, or when reflection throws.
	 */
	public final String getSettingUrl() {
		String ret = null;
		Field[] fs = AppSettingEntity.class.getDeclaredFields();
		Field f;
		for (int i = 0, length = fs.length; i < length; i++) {
			f = fs[i];
			if (f.getName().equals(urlFieldName)) {
				f.setAccessible(true);
				// 只支持配置string的url
				if (f.getType().getName().equals(String.class.getName())) {
					try {
						ret = (String) f.get(UserSession.getAppSetting());
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
		return ret;
	}

	@Override
	protected final String getTitleText() {
		return title;
	}

	@Override
	protected final String getPageName() {
		return title;
	}

}
