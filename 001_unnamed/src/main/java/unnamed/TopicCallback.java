/*
 * Response callback that loads topics into SelectSongMainActivity. A non-empty list sets the title
 * to the first topic's name and shows the song main fragment with all topics. An empty or null
 * list only toasts the server tip.
 */
package unnamed;

import com.iflytek.req.factory.bean.TopicBean;
import com.iflytek.selectsong.SelectSongMainActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;

public final class TopicCallback implements ResponseCallback {

	private SelectSongMainActivity activity;

	public TopicCallback(SelectSongMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson json) {
		ArrayList<TopicBean> topics = (ArrayList<TopicBean>) result;
		if (topics != null && topics.size() > 0) {
			SelectSongMainActivity.getTopicTextView(this.activity).setText(topics.get(0).getName());
			SelectSongMainActivity.showSongMainFragment(this.activity, topics);
		} else {
			FaceUtils.showToast(json.clientForTip);
		}
	}

	@Override
	public final boolean isAlive() {
		// Returns whether the activity is finishing.
		return this.activity.isFinishing();
	}

	@Override
	public final void onError(BaseResultJson json) {
		// On error the tip is shown and the activity is closed.
		FaceUtils.showToast(json.clientForTip);
		this.activity.finish();
	}

}
