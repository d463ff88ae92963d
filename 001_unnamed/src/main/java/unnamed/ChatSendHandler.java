/*
 * Takes a chat payload, parses its JSON message and copies group fields only for type 2. It drops
 * duplicates, then stores the message and updates the conversation and unread count. Unless the
 * message belongs to the current room's group, it updates the saved notification record and asks
 * the service to dispatch notices.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.entitys.ChatSendMsgData;
import com.torbevo.kalaok.service.AppService;

public final class ChatSendHandler implements ServiceCallback {
	private AppService service;

	public ChatSendHandler(AppService appservice) {
		service = appservice;
	}

	@Override
	public final void handleChatMessage(ChatSendMsgData chatdata) {
		ChattingData chattingdata = JSON.parseObject(chatdata.message, ChattingData.class);
		// Only type 2 takes type, canNotify and groupId from the payload; other types keep what
		// the JSON held.
		if (chatdata.type == 2) {
			chattingdata.type = chatdata.type;
			chattingdata.canNotify = chatdata.canNotify;
			chattingdata.groupId = chatdata.groupId;
		}
		chattingdata.extra = chatdata.extra;
		chattingdata.subtype = chatdata.subtype;
		if (ChatSessionCache.isDuplicate(chattingdata))
			return;
		ChatSessionCache.saveMessage(chattingdata);
		ChatSessionCache.updateConversation(chattingdata);
		ChatSessionCache.updateUnreadCount(chattingdata);
		// nothing more to do for the current room's group chat
		if (chattingdata.type == 2 && UserSession.currentRoom != null && Integer.parseInt(chattingdata.groupId) == UserSession.currentRoom.groupId)
			return;
		NotificationHelper notificationhelper = NotificationHelper.getInstance();
		ChattingData chattingdata1 = notificationhelper.getRecord(1, ChattingData.class);
		// Record slot 1 is replaced only when it is empty or the sender differs from the new
		// message's sender.
		if (chattingdata1 == null || !chattingdata1.from.equals(chattingdata.from))
			notificationhelper.saveRecord(1, chattingdata);
		// When both messages are type 2 and their canNotify differs, the new message is written
		// straight under key "1" so the stored flag follows the latest one. A failed write is only
		// printed.
		if (chattingdata1 != null && 2 == chattingdata1.type && 2 == chattingdata.type && chattingdata1.canNotify != chattingdata.canNotify)
			try {
				notificationhelper.preferences.edit().putString((new StringBuilder()).append(1).toString(), JSON.toJSONString(chattingdata)).commit();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		// The unread notice always fires; the chat notification also needs enabledFlag.
		AppService.dispatchUnreadNotification(service, chattingdata);
		if (UserSession.enabledFlag)
			AppService.dispatchChatNotification(service, chattingdata);
	}
}
