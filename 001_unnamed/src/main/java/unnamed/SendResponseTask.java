/*
 * Sends the prepared sendData through the app component in the background, then reads the reply
 * code. Codes 100 and 102 leave the message as it is, and 103 also shows the reply's message when
 * present. Every code other than 100 and 102 sets the row's sendStatus to 103, redraws the list
 * and updates the cached message.
 */
package unnamed;

import com.torbevo.kalaok.entitys.ChatReponse;

final class SendResponseTask implements BackgroundTask {
	private SendMessageTask task;

	SendResponseTask(SendMessageTask task) {
		super();
		this.task = task;
	}
	@Override
	public final Object doInBackground() {
		return task.presenter.manager.sendChatMessage(task.sendData);
	}
	@Override
	public final void onResult(Object result) {
		ChatReponse entity = (ChatReponse) result;
		switch (entity.code) {
		case 100:
		case 102:
			break;
		case 103:
			if (entity.message != null) {
				FaceUtils.showToast(entity.message);
			}
			task.item.data.sendStatus = 103;
			this.task.presenter.adapter.notifyDataSetChanged();
			ChatSessionCache.updateChatMsg(task.item.data);
			break;
		default:
			task.item.data.sendStatus = 103;
			this.task.presenter.adapter.notifyDataSetChanged();
			ChatSessionCache.updateChatMsg(task.item.data);
			break;
		}
	}
}
