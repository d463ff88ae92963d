/*
 * Turns a notification click broadcast into a launch of the welcome screen. onReceive pulls the
 * three string extras and hands them to onNotificationClicked, which builds the launch intent and
 * attaches the parsed custom content when there is any.
 */
package com.iflytek.baidu.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.WelcomeActivity;

import unnamed.KtvHelper;

/**
 * 推送消息的接收者。点击通知时，把通知的自定义内容交给启动页，
 * 进入首页后由它打开对应的页面。
 *
 * <p>The push service sends the click with the extras "title", "description" and
 * "custom_content" (the JSON of a BaiduCustomJsonObj).
 */
public class MyPushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		onNotificationClicked(context, intent.getStringExtra("title"),
				intent.getStringExtra("description"), intent.getStringExtra("custom_content"));
	}

	public void onNotificationClicked(Context context, String title, String description,
			String customContentString) {
		Intent intent = new Intent(context, WelcomeActivity.class);
		// The receiver's context is not an activity, so starting an activity from it needs
		// NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// When KtvHelper.hasLength rejects the custom content, nothing is parsed and the welcome
		// screen starts without the homeluanch extra.
		if (KtvHelper.hasLength(customContentString)) {
			BaiduCustomJsonObj obj = JSON.parseObject(customContentString, BaiduCustomJsonObj.class);
			// A null parse result leaves the extra out instead of putting null into the intent.
			if (obj != null) {
				intent.putExtra("homeluanch", obj);
			}
		}
		context.startActivity(intent);
	}
}
