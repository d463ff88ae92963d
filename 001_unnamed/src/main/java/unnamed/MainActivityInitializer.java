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

	/**
	 * Runs the same startup as MainInitializer, without the header init or room re-entry. It keeps
	 * the activity for CityListCallback.
	 */
	public MainActivityInitializer(NewMainActivity paramMainActivity) {
		activity = paramMainActivity;

		this.bootstrap = new NotificationHandler(paramMainActivity);
		this.bootstrap.registerReceivers();

		UserSessionManager.refreshCurrentUser(); // 刷新当前用户状态

		// 上传地理位置
		new LocationUploader();
		// A push payload under "homeluanch" opens its target screen.
		if (paramMainActivity.getIntent().getExtras() != null)
			if (paramMainActivity.getIntent().getExtras()
					.getSerializable("homeluanch") != null) {
				BaiduCustomJsonObj localBaiduCustomJsonObj = (BaiduCustomJsonObj) paramMainActivity
						.getIntent().getExtras()
						.getSerializable("homeluanch");
				Intent localIntent = PushIntentFactory.createIntent(paramMainActivity,
						localBaiduCustomJsonObj);
				paramMainActivity.startActivity(localIntent);
			}
	}

}
