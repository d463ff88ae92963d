package unnamed;

import com.torbevo.kalaok.entitys.ChatSendMsgData;

/**
 * Handles one chat message envelope that reached the app service.
 */
public interface ServiceCallback {
	void handleChatMessage(ChatSendMsgData chatdata);
}
