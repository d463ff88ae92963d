/*
 * Loads cached history for the current chat. In the background it reads the cached page count, and
 * when it is nonzero it fetches messages for that count and copies it into page. It may also
 * update the cached message mode. On the result, an empty load only redraws and scrolls to the
 * end, while a non-empty one replaces every row.
 */
package unnamed;

import com.iflytek.chat.entitys.ChattingData;

import java.util.List;

final class LoadHistoryTask implements BackgroundTask {
	private ChatPresenter presenter;
	private List<ChattingData> list;

	LoadHistoryTask(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
		this.list = null;
	}
	@Override
	public final Object doInBackground() {
		// Writes presenter.count and page from the background call.
		this.presenter.count = ChatSessionCache.getChatPageCount(this.presenter.talkId, this.presenter.chatType);
		if (presenter.count != 0) {
			this.list = ChatSessionCache.getChatMsgs(this.presenter.talkId, this.presenter.count, this.presenter.chatType);
			this.presenter.page = this.presenter.count;
		}
		if (this.list != null) {
			if (ChatSessionCache.getSession(this.presenter.talkId, this.presenter.chatType) != null && this.list.size() > 0) {
				ChattingData data = this.list.get(this.list.size() - 1);
				// The mode is updated only when a session exists and the newest loaded message
				// came from this peer with msgMode 0.
				if (data.from.equals("" + this.presenter.talkId) && data.msgMode == 0) {
					ChatSessionCache.updateMsgMode(this.presenter.talkId, 1, this.presenter.chatType);
				}
			}
		}
		return null;
	}
	@Override
	public final void onResult(Object obj) {
		if (this.list == null || this.list.size() == 0) {
			this.presenter.adapter.notifyDataSetChanged();
			this.presenter.listView.setSelection(this.presenter.items.size());
			return;
		}
		// Rows are cleared and redrawn before appendMessages adds each message, each with its own
		// delayed scroll.
		this.presenter.items.clear();
		this.presenter.adapter.notifyDataSetChanged();
		this.presenter.appendMessages(this.list, false);
	}
}
