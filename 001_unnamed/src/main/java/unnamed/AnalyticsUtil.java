/*
 * Static wrappers that forward page, lifecycle, error and event reports to FlowerCollector. The
 * static block configures the collector once, when the class is first used, before any wrapper
 * forwards a report.
 */
package unnamed;

import android.content.Context;

import com.iflytek.sunflower.FlowerCollector;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.HashMap;

/**
 * 统计工具类
 */
public final class AnalyticsUtil {
    
    static {
        FlowerCollector.setDebugMode(false);
        FlowerCollector.setCaptureUncaughtException(false);
        FlowerCollector.openPageMode(true);
    }
    
    public static void onPageEnd(String activityName) {
        FlowerCollector.onPageEnd(activityName);
    }
    
    public static void onPageStart(String activityName) {
        FlowerCollector.onPageStart(activityName);
    }
    
    public static void onPause(Context context) {
        FlowerCollector.onPause(context);
    }
    
    public static void onResume(Context context) {
        FlowerCollector.onResume(context);
    }
    
    public static void onError(Context context, String s) {
        FlowerCollector.onError(context, s);
    }

	/**
	 * Both ids are string resources, and the event is sent with their resolved texts as key and
	 * value.
	 */
	public static void onEventByResource(Context context, int keyId, int valueId) {
		FlowerCollector.onEvent(context, context.getResources().getString(keyId), context.getResources().getString(valueId));
	}
	
	public static void onEventWithMap(String key, HashMap<String, String> value) {
		Logger.start();
		new StringBuilder("key: ").append(key);
		Logger.logEvent();
		// Uses the application instance as context, so callers need no context of their own.
		FlowerCollector.onEvent(KtvApplication.getInstance(), key, value);
	}
}
