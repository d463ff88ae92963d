/*
 * Holds the app-wide location state in a lazily created singleton: the location currently in use
 * and the last real fix. Both are loaded from LocationStorage when the instance is built. Loading
 * the current location also copies its city code into the shared post header and saves it through
 * DateUtils. LocationResultListener updates these fields and posts on eventBus. clear2 releases
 * the locator, drops the singleton and wipes the stored preferences.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.location.LocationEntity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import de.greenrobot.event.EventBus;

public class LocationManager {
	private static LocationManager instance;
	private final String tag;
	public boolean locationUpdated;
	public AmapLocator listener;
	public EventBus eventBus;
	public LocationEntity currentLocation;
	public LocationEntity realLocation;
	private DeepCopyUtil<LocationEntity> cache;
	LocationStorage storage;

	private LocationManager() {
		tag = LocationManager.class.getName();
		listener = null;
		new Handler(Looper.getMainLooper());
		storage = new LocationStorage();
		eventBus = new EventBus();
		cache = new DeepCopyUtil<>();
		loadLocations();
	}

	public final void loadLocations() {
		currentLocation = loadCachedLocation();
		// 初始化真实地址
		final LocationStorage storage = this.storage;
		LocationEntity realLocation = storage.load(
				storage.realKey, LocationEntity.class);
		// A missing stored real location becomes an empty entity, so realLocation is not null
		// after loading.
		this.realLocation = realLocation == null ? new LocationEntity() : realLocation;
	}

	public static LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	/**
	 * Falls back to an empty entity when nothing is stored, so it never returns null; it also
	 * overwrites the header city code with the loaded one.
	 */
	public final LocationEntity loadCachedLocation() {
		LocationStorage storage = this.storage;
		LocationEntity loc = storage.load(
				storage.currentKey, LocationEntity.class);
		if (loc == null) {
			loc = new LocationEntity();
		}

		UserSession.postHeader.cityCode = loc.getCityCode();
		DateUtils.saveCityCode(KtvApplication.getInstance(),
				UserSession.postHeader.cityCode);
		return loc;
	}

	public final LocationEntity getRealLocation() {
		LocationStorage storage = this.storage;
		// Unlike loadCachedLocation, this returns null when nothing is stored and leaves the
		// header city code alone.
		return storage.load(storage.realKey, LocationEntity.class);
	}

	final LocationEntity resolveEntity(LocationEntity entity) {
		// Returns whatever DeepCopyUtil.deepCopy yields, or an empty entity when that is null, so
		// callers always get an object.
		LocationEntity copy = (LocationEntity) DeepCopyUtil
				.deepCopy(entity);
		if (copy == null) {
			copy = new LocationEntity();
		}
		return copy;
	}

	public final synchronized void clear2() {
		if (listener != null) {
			listener.release();
			listener = null;
		}
		// Clearing the singleton makes the next getInstance build a new manager, which reloads
		// from the now-empty preferences.
		if (instance != null) {
			instance = null;
		}
		if (storage != null) {
			storage.prefs.edit().clear().commit();
		}
	}
}
