/*
 * Receives a location fix and merges it into LocationManager's state. A valid fix replaces and
 * stores the real location. It fills the current location only when that one is invalid, seeds the
 * header city code when it is empty, and, for a logged-in user, reports the coordinates to the
 * server. Every fix, valid or not, is posted on the manager's event bus, and the locator is
 * released afterwards.
 */
package unnamed;

import com.baidu.android.pushservice.PushManager;
import com.iflytek.location.LocationEntity;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class LocationResultListener implements LocationCallback {
	private LocationManager manager;

	public LocationResultListener(LocationManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onLocationResult(Double longitude, Double latitude,
			String province, String city, String cityCode) {
		Logger.debug();
		// Set before validation, so it records that a result arrived even when the result is
		// unusable.
		manager.locationUpdated = true;
		// 使用获取到的数据生成LocationEntity实体对象
		LocationEntity entity = new LocationEntity(province, city, cityCode,
				longitude, latitude);
		if (entity.isLocationValid()) {
			// A city code that differs from the stored real location triggers a push tag listing.
			if (!manager.realLocation.getCityCode().equals(entity.getCityCode()))
				PushManager.listTags(KtvApplication.getInstance());

			// 更新长期真实地址
			manager.realLocation = manager.resolveEntity(entity);
			LocationStorage storage = manager.storage;
			LocationEntity location = manager.realLocation;
			storage.save(storage.realKey, location);
			// 当前地址无效时才使用定位地址
			if (!manager.currentLocation.isLocationValid()) {
				manager.currentLocation = manager.resolveEntity(entity);
				storage = manager.storage;
				location = manager.currentLocation;
				storage.save(storage.currentKey, location);
			}
			if (KtvHelper.isEmptyString(UserSession.postHeader.cityCode)) {
				UserSession.postHeader.cityCode = entity.getCityCode();
				DateUtils.saveCityCode(KtvApplication.getInstance(),
						UserSession.postHeader.cityCode);
			}
			double lon = entity.getLongitude();
			double lat = entity.getLatitude();

			if (FaceUtils.isLoggedIn()){
				new TaskRunner<Void>().execute(new LocationReportTask(manager, lon, lat));
			}
		}
		manager.eventBus.post(entity);
		if (manager.listener != null) {
			manager.listener.release();
			manager.listener = null;
		}
	}
}
