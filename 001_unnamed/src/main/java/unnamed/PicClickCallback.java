/*
 * Handles a click in the big-picture confirmation opened by showPic: any click, whatever view or
 * index, fetches the entity captured at construction through presenter.fetchPic.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingPicEntity;

final class PicClickCallback implements IndexedClickListener {
	private ChatPresenter presenter;
	private ChattingPicEntity entity;

	PicClickCallback(ChatPresenter presenter, ChattingPicEntity entity) {
		this.presenter = presenter;
		this.entity = entity;
	}

	@Override
	public final void onClick(View view, int position) {
		presenter.fetchPic(this.entity);
	}
}
