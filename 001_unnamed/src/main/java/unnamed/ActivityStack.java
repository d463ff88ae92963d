/*
 * Keeps one static registry of activities keyed by name, in insertion order, so the entry added
 * last counts as the top. finishActivity removes one entry and finishes it. finishAll finishes
 * every entry, empties the map and drops the singleton, so the next getInstance starts fresh.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.LinkedHashMap;

/**
 * Activity栈管理类
 * 
 */
public class ActivityStack {
	private static ActivityStack instance;
	public LinkedHashMap<String, BaseFragmentActivity> activities;
	
	private ActivityStack() {
		activities = new LinkedHashMap<String, BaseFragmentActivity>();
	}
	
	public static ActivityStack getInstance () { 
		synchronized (ActivityStack.class) { 
		if (instance == null) { 
			instance = new ActivityStack();
		}
		} 
		return instance; 
	}
	
	/**
	 * 结束activity并从栈中移除
	 * @param activityName
	 */
	public final void finishActivity(String activityName) {
		if (activities.containsKey(activityName)) {
			BaseFragmentActivity activity = activities.remove(activityName);
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
	
	/**
	 * 获取最顶端的activity
	 * @return
	 */
	public final BaseFragmentActivity getTopActivity() {
		// The last key in insertion order names the most recently added activity; an empty map
		// gives a zero-length array and a null result.
		Object[] names = activities.keySet().toArray();
		if (activities==null||names==null||names.length<=0||activities.get(names[names.length-1])==null) {
			return null;
		} else {
			return activities.get(names[names.length-1]);
		}
	}
	
	/**
	 * 结束所有Activity
	 */
	public final void finishAll() {
		if (activities != null) {
			for (BaseFragmentActivity activity : activities.values()) {
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
			}
			// The map is cleared only after the loop, so it is not changed while its values are
			// being iterated.
			activities.clear();
		}
		instance = null;
	}
	
}
