/*
 * Keeps one process-wide list of activities so a multi-screen flow can be closed at once: screens
 * register and unregister themselves, and finishAll finishes every registered one and empties the
 * list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity的管理工具
 */

public final class AlbumManager {
	private static AlbumManager instance;
	private List<Activity> activities = new ArrayList<Activity>();

	private AlbumManager() {
	}

	public static AlbumManager getInstance() {
		if (instance == null) {
			instance = new AlbumManager();
		}
		return instance;
	}

	public final void addActivity(Activity activity) {
		// contains uses equals, so registering the same activity twice still leaves a single
		// entry.
		if (!activities.contains(activity)) {
			activities.add(activity);
			new StringBuilder("LocalActivity size: ").append(activities.size());
			Logger.error();
		}
	}

	public final void removeActivity(Activity activity) {
		if (activities.contains(activity)) {
			activities.remove(activity);
			new StringBuilder("LocalActivity size: ").append(activities.size());
			Logger.error();
		}
	}

	public final void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
