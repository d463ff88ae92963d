/*
 * Sends one chat text in two phases that share this object's fields. doInBackground builds an
 * outgoing ChattingData from the current user, copies its parsed flags into flags and serializes
 * it into sendData. onResult builds a separate local ChattingData, caches it, adds its row and
 * stores it in item. Only then does it start SendResponseTask, which reads sendData and item from
 * here.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.entitys.ChatMessageFlag;
import com.torbevo.kalaok.entitys.ChatSendMsgData;

import java.util.List;

final class SendMessageTask implements BackgroundTask {
	final ChatPresenter presenter;
	private String message;
	ChatSendMsgData sendData;
	private List<ChatMessageFlag> flags;
	ChattingAdapter item;

	SendMessageTask(ChatPresenter presenter, String msg) {
		super();
		this.presenter = presenter;
		this.message = msg;
		this.sendData = null;
		this.flags = null;
		this.item = null;
	}
	@Override
	public final Object doInBackground() {
		ChatPresenter presenter = this.presenter;
		ChattingData data = new ChattingData();
		data.from = UserSession.currentUser.uid + "";
		data.to = presenter.talkId + "";
		// These fields overwrite the presenter's shared selfInfo on every send.
		presenter.selfInfo.avatar = UserSession.currentUser.avatar;
		presenter.selfInfo.birthday = UserSession.currentUser.birthday;
		presenter.selfInfo.username = UserSession.currentUser.username;
		presenter.selfInfo.uid = UserSession.currentUser.uid;
		// peerInfo is set only for one-to-one chats, so group sends keep whatever range selfInfo
		// already had.
		if (presenter.peerInfo != null) {
			presenter.selfInfo.range = presenter.peerInfo.range;
		}
		data.userInfo = presenter.selfInfo;
		// The body's type differs from sendData.type: chatType 1 gives body 0 and sendData 1,
		// while chatType 2 gives 2 in both.
		if (this.presenter.chatType != 2) {
			data.type = 0;
		} else {
			data.type = this.presenter.chatType;
		}
		data.message = this.message;
		KtvHelper.parseMessageFlags(data);
		// These flags are read after parseMessageFlags so the local copy carries the same flags.
		this.flags = data.msgFlag;
		this.sendData = new ChatSendMsgData();
		this.sendData.type = this.presenter.chatType;
		this.sendData.to = this.presenter.talkId + "";
		// to and groupId both carry talkId whatever the chat type.
		this.sendData.groupId = this.presenter.talkId + "";
		this.sendData.from = UserSession.currentUser.uid + "";
		// Serialized in the same shape that ChatPresenter.onEventMainThread parses from an
		// incoming ChatSendMsgData.
		this.sendData.message = JSON.toJSONString(data);
		return null;
	}
	@Override
	public final void onResult(Object obj) {
		ChatPresenter presenter = this.presenter;
		String message = this.message;
		List<ChatMessageFlag> flag = this.flags;
		// The local copy gets msgMode 2, the current chatType and peerInfo as userInfo, which is
		// null in group chats.
		ChattingData data = new ChattingData();
		data.type = presenter.chatType;
		data.message = message;
		data.to = presenter.talkId + "";
		data.from = UserSession.currentUser.uid + "";
		if (presenter.chatType == 2) {
			data.groupId = String.valueOf(presenter.talkId);
		}
		data.msgFlag = flag;
		data.userInfo = presenter.peerInfo;
		data.msgMode = 2;
		// Cached before the server replies; SendResponseTask updates this record when the send
		// fails.
		ChatSessionCache.saveChatMsg(data);
		ChatSessionCache.saveSession(data);
		ChattingAdapter item = presenter.addMessage(data);
		// Scrolls at once, on top of the delayed scroll that addMessage posts.
		presenter.listView.setSelection(presenter.items.size());
		// Must be set before SendResponseTask starts, since its result handler reads task.item.
		this.item = item;
		this.presenter.responseTask.executeWithCallback(new SendResponseTask(this));
	}
}
