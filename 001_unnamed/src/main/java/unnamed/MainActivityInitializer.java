/*
 * Runs the startup work for the new main activity in its constructor. It registers notification
 * receivers, refreshes the current user and starts a location upload. When the launch intent
 * carries a homeluanch payload, it also opens the screen built from that payload.
 */
package unnamed;

import android.content.Intent;

import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.xmmusic.ui.main.NewMainActivity;

/**
 * <p/>
 * main activity 初始化时连续发送的服务请求
 */
public final class MainActivityInitializer {
	public NotificationHandler bootstrap;
	public NewMainActivity activity;

	public MainActivityInitializer(NewMainActivity mainActivity) {
		activity = mainActivity;

		this.bootstrap = new NotificationHandler(mainActivity);
		this.bootstrap.registerReceivers();

		UserSessionManager.refreshCurrentUser(); // 刷新当前用户状态

		// 上传地理位置
		new LocationUploader();
		// Both the extras and the payload are null-checked before the cast, so a plain launch
		// skips this block.
		if (mainActivity.getIntent().getExtras() != null)
			if (mainActivity.getIntent().getExtras()
					.getSerializable("homeluanch") != null) {
				BaiduCustomJsonObj pushData = (BaiduCustomJsonObj) mainActivity
						.getIntent().getExtras()
						.getSerializable("homeluanch");
				Intent pushIntent = PushIntentFactory.createIntent(mainActivity,
						pushData);
				mainActivity.startActivity(pushIntent);
			}
	}

}
