/*
 * Loads the profile of the user shown on KtvUserInfoActivity. doInBackground requests it from
 * AppServerClient with the user id and the current location's longitude and latitude, stores it on
 * the activity and pads the photos. onResult, unless the activity is finishing, closes the dialog,
 * makes sure a relation type is set, converts the info to KtvPersosnInfo and refreshes the view.
 * notifyLoadStepDone runs at the end of every onResult that gets past the finishing check.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

/* 个人信息加载线程 */

public final class UserInfoLoadTask implements BackgroundTask {

	public UserInfoLoadTask(KtvUserInfoActivity ktvuserinfoactivity) {
		activity = ktvuserinfoactivity;
	}

	/* 封装好的请求服务器信息的 */
	@Override
	public final Object doInBackground() {
		// Needs LocationManager to hold a current location when the task runs.
		KtvUserInfoActivity.setUserInfo(
				activity,
				AppServerClient.requestUserInfo(
						KtvUserInfoActivity.getUserId(activity),
						LocationManager.getInstance().currentLocation
								.getLongitude(),
						LocationManager.getInstance().currentLocation
								.getLatitude()));

		KtvUserInfoActivity.padPhotos(activity);
		// The result is true when info was loaded. onResult ignores it and reads the info
		// again.
		return Boolean.valueOf(KtvUserInfoActivity.getUserInfo(activity) != null);
	}

	@Override
	public final void onResult(Object obj) {
		// Returns before touching any view when the activity is finishing, so notifyLoadStepDone
		// is skipped too.
		if (activity.isFinishing())
			return;
		KtvUserInfoActivity.getLoadingDialog(activity).dismiss();

		// With no relation known, relation type "2" is set as the default.
		if (!KtvUserInfoActivity.hasRelation(activity))
			KtvUserInfoActivity.setRelationType(activity, "2");

		if (null != KtvUserInfoActivity.getUserInfo(activity)) {
			try {
				// The info is copied into KtvPersosnInfo by writing it to JSON and parsing that
				// back, so fields are matched by name.
				String dataString = JSON
						.toJSONString(KtvUserInfoActivity.getUserInfo(activity));
				KtvUserInfoActivity.setPersonInfo(activity,
						JSON.parseObject(dataString, KtvPersosnInfo.class));

				if (null != KtvUserInfoActivity.getPersonInfo(activity)) {
					/* 显示可编辑时的修改个人信息 */
					KtvUserInfoActivity.refreshPersonInfo(activity);
					KtvUserInfoActivity.updateFollowButton(activity);
				}
			} catch (Exception exception) {
			}
		}
		if (!KtvUserInfoActivity.hasRelation(activity))
			KtvUserInfoActivity.setRelationType(activity, "2");
		KtvUserInfoActivity.notifyLoadStepDone(activity);
	}

	private KtvUserInfoActivity activity;

}
