/*
 * Runs the app's background chat service. startWithUid starts it with a uid extra; onStartCommand
 * then stores the running service in the static instance field and runs AppServiceStartTask on a
 * TaskRunner, while an intent without a uid does neither. onCreate registers a receiver for the
 * app notification action and for connectivity changes. onDestroy releases AppComponent, closes
 * both chat databases and unregisters that receiver. The helper objects built in the constructor
 * reach the service through the static accessors and dispatch methods, which lead into the chat
 * notification logic.
 */
package com.torbevo.kalaok.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;

import java.util.Timer;

import unnamed.TaskRunner;
import unnamed.AppComponent;
import unnamed.ServiceCallback;
import unnamed.ServiceListener;
import unnamed.NotificationHelper;
import unnamed.AppServiceStartTask;
import unnamed.ChatSendHandler;
import unnamed.PushMessageHandler;
import unnamed.AppBroadcastReceiver;
import unnamed.ServiceBinder;
import unnamed.DateUtils;
import unnamed.KtvHelper;
import unnamed.ChatDatabase;
import unnamed.ChatSessionCache;
import unnamed.PrivateChatDatabase;

public class AppService extends Service {
	private ServiceListener listener;
	private ServiceCallback callback;
	private ServiceBinder binder;
	private Timer timer;
	private BroadcastReceiver receiver;
	public static AppService instance;

	/**
	 * The binder, chat-send handler, push-message handler and receiver are each given this service
	 * and exist before onCreate registers the receiver.
	 */
	public AppService() {
		this.binder = new ServiceBinder(this);
		this.callback = new ChatSendHandler(this);
		this.listener = new PushMessageHandler(this);
		this.receiver = new AppBroadcastReceiver(this);
	}

	public static ServiceCallback getCallback(AppService service) {
		return service.callback;
	}

	/**
	 * The service argument goes unused here; the call goes straight to the static unread-session
	 * check.
	 */
	public static void dispatchUnreadNotification(AppService service, ChattingData msg) {
		notifyIfMultipleUnread(msg);
	}

	public static ServiceListener getListener(AppService service) {
		return service.listener;
	}

	public static void dispatchChatNotification(AppService service, ChattingData msg) {
		service.showChatNotification(msg);
	}

	@Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.torbevo.kalaok.receiver.AppNotification");
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		this.registerReceiver(this.receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every branch returns the default result of Service.onStartCommand. Only a non-empty uid
		// sets instance and starts the start task.
		int result;
		if (intent == null) {
			result = super.onStartCommand(intent, flags, startId);
		} else {
			String uid = intent.getStringExtra("uid");
			if (KtvHelper.isEmptyString(uid)) {
				result = super.onStartCommand(intent, flags, startId);
			} else {
				// instance is set before the task runs; showChatNotification uses
				// AppService.instance as its context, so it depends on this assignment.
				AppService.instance = this;
				new TaskRunner<Void>().execute(new AppServiceStartTask(this, uid));
				result = super.onStartCommand(intent, flags, startId);
			}
		}
		return result;
	}

	/**
	 * Walks the sessions in sorted order, counts those with a positive new-message count and stops
	 * at the second. Only when at least two sessions are unread is msg saved through saveRecord
	 * with id 1. Example: counts 0, 3, 0, 5 find the second unread session at the fourth entry and
	 * notify; counts 0, 3 save nothing.
	 */
	public static void notifyIfMultipleUnread(ChattingData msg) {
		boolean notify = false;
		int unreadSessionCount = 0;

		for (ChattingData record : ChatSessionCache.getSortedSessions()) {
			if (ChatSessionCache.getNewMsgCountOf(record) > 0) {
				++unreadSessionCount;
			}

			if (unreadSessionCount == 2) {
				notify = true;
				break;
			}
		}

		if (notify) {
			NotificationHelper.getInstance().saveRecord(1, msg);
		}

	}

	public void showChatNotification(ChattingData msg) {
		// While the app is running, KtvHelper.updateChatNotification is called instead of showing a
		// notification.
		if (DateUtils.isAppRunning(AppService.instance, this.getPackageName())) {
			KtvHelper.updateChatNotification(AppService.instance, 1);
		} else {
			// A null message, or one without userInfo, produces no notification.
			if (msg != null && msg.userInfo != null) {
				int count = ChatSessionCache.getNewMsgCount();
				String content;
				// Type 2 messages are named after their group; a missing group or an empty group
				// name shows nothing at all.
				if (msg.type == 2) {
					MsgListGroupInfo groupInfo = KtvHelper.getGroupInfo(msg.groupId);
					if (groupInfo == null || KtvHelper.isEmptyString(groupInfo.name)) {
						return;
					}

					content = groupInfo.name + this.getString(R.string.notification_content_end);
				} else {
					content = msg.userInfo.username + this.getString(R.string.notification_content_end);
				}

				// With more than one new message, the per-sender text is replaced by the
				// multi-message string followed by the total, e.g. count 3 appends "3".
				if (count > 1) {
					content = this.getString(R.string.notification_content_mult) + count;
				}

				// The title is the app name. Id 1 is the same id that notifyIfMultipleUnread
				// passes to saveRecord.
				String title = this.getString(R.string.app_name);
				NotificationHelper.getInstance().showNotification(1, title, content, msg);
			}

		}
	}

	/**
	 * Both start and stop build the intent on the application instance, so they work from any
	 * caller once the application exists.
	 */
	public static void startWithUid(String uid) {
		Intent intent = new Intent(KtvApplication.getInstance(), AppService.class);
		intent.putExtra("uid", uid);
		KtvApplication.getInstance().startService(intent);
	}

	public static void stopAppService(Context context) {
		Intent intent = new Intent(KtvApplication.getInstance(), AppService.class);
		context.stopService(intent);
	}

	@Override
	public void onDestroy() {
		this.timer = null;

		AppComponent.getInstance().release();
		PrivateChatDatabase.getInstance().close();

		ChatDatabase.getInstance().close();
		// Pairs with the registerReceiver call in onCreate on the same receiver object.
		this.unregisterReceiver(this.receiver);
		super.onDestroy();
	}
}
