/*
 * Opens the full-screen photo viewer for a picture message, using a one-item list built from the
 * entity's first thumbnail and first full-size image.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingPicEntity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class ChatPicClickListener implements View.OnClickListener {
	private RightPicViewHolder owner;
	private ChattingPicEntity entity;

	ChatPicClickListener(RightPicViewHolder owner, ChattingPicEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		List<PhotoInfo> photoInfos = new ArrayList<>();
		PhotoInfo info = new PhotoInfo();
		// A missing or empty list gives an empty string rather than null, so the viewer always
		// gets both fields set.
		if (this.entity.getSmallImages() != null
				&& this.entity.getSmallImages().size() > 0) {
			info.pic = this.entity.getSmallImages().get(0);
		} else {
			info.pic = "";
		}

		if (this.entity.getImages() != null
				&& this.entity.getImages().size() > 0) {
			info.bigPic = this.entity.getImages().get(0);
		} else {
			info.bigPic = "";
		}
		photoInfos.add(info);
		// ArrayList is Serializable, so the cast holds; index 0 opens the viewer on the single
		// item.
		UserPhotoActivity.start(owner.context, (Serializable) photoInfos, 0);
	}
}
