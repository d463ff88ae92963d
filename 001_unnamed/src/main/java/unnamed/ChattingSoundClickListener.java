/*
 * Posts the ChattingData stored as the tapped view's tag on the application event bus.
 * ChattingSoundHolder sets that tag when it binds a voice row.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.activitys.KtvApplication;

final class ChattingSoundClickListener implements View.OnClickListener {
	ChattingSoundClickListener(ChattingSoundHolder owner) {
	}

	@Override
	public final void onClick(View v) {
		KtvApplication.getInstance().eventBus.post((ChattingData) v.getTag());
	}
}
