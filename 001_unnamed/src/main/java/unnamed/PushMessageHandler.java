/*
 * Decrypts a push message, parses it as PushMsgData and acts only on the "followed" type. It saves
 * a system record of the new follower under the message id. If the notification helper accepts the
 * user, it refreshes the in-app chat notice when the app is in the foreground, or posts a system
 * notification when it is not.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.NewUnreadSystemInfo;
import com.torbevo.kalaok.entitys.EncryptMsg;
import com.torbevo.kalaok.entitys.PushMsgData;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.service.AppService;

public final class PushMessageHandler implements ServiceListener {
	private AppService service;
	
	public PushMessageHandler(AppService appservice) {
		service = appservice;
	}

	@Override
	public final void handlePushMessage(EncryptMsg encryptmsg) {
		PushMsgData pushmsgdata = JSON.parseObject(encryptmsg.findDecryptData(), PushMsgData.class);
		if (pushmsgdata != null) {
			NotificationHelper notificationhelper = NotificationHelper.getInstance();
			// Only "followed" passes this test, since that value can never equal "notify".
			if (!"notify".equals(pushmsgdata.type) && "followed".equals(pushmsgdata.type)) {
				UserInfo userinfo = new UserInfo();
				userinfo.uid = pushmsgdata.user_id;
				userinfo.username = pushmsgdata.username;
				NewUnreadSystemInfo newunreadsysteminfo = new NewUnreadSystemInfo();
				newunreadsysteminfo.user_id = pushmsgdata.user_id;
				newunreadsysteminfo.msgid = pushmsgdata.msgid;
				newunreadsysteminfo.username = pushmsgdata.username;
				newunreadsysteminfo.type = pushmsgdata.type;
				// A missing timestamp is stored as zero.
				newunreadsysteminfo.time = pushmsgdata.timestamp != null ? pushmsgdata.timestamp.longValue() : 0L;
				PrivateChatDatabase.getInstance().saveSystemMsg(pushmsgdata.msgid, newunreadsysteminfo);
				// When addUser returns false, nothing is shown, although the system record has
				// already been saved.
				if (notificationhelper.addUser(userinfo)) {
					// In the foreground the chat update broadcast goes out for id 3; otherwise a
					// notification with id 3 is posted instead.
					if (AppUtils.isAppForeground(AppService.instance, service.getPackageName()))
						KtvHelper.updateChatNotification(AppService.instance, 3);
					else {
						// The body is the follower's username followed by the resource suffix, and
						// it is shown under the resource title.
						String s = (new StringBuilder()).append(userinfo.username).append(AppService.instance.getApplicationContext().getString(R.string.new_follower_notification_suffix)).toString();
						notificationhelper.showNotification(3, AppService.instance.getApplicationContext().getString(R.string.new_follower_notification_title), s, userinfo);
					}
				}
			}
		}
	}
}
