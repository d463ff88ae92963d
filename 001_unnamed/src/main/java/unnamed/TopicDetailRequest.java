package unnamed;

import com.iflytek.selectsong.TopicSongItem;
import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.List;

public final class TopicDetailRequest
	implements RequestFactory<List<TopicSongItem>>
{
	BaseFragmentActivity activity;
	SongCategory listener;
	int topicId;

	/**
	 * The activity and listener are not used in the request params. They are handed to every
	 * TopicSongItem built from the result.
	 */
	public TopicDetailRequest(int paramInt, BaseFragmentActivity paramBaseFragmentActivity, SongCategory paramSongCategory)
	{
		this.topicId = paramInt;
		this.activity = paramBaseFragmentActivity;
		this.listener = paramSongCategory;
	}

	@Override
	public final ApiRequest<List<TopicSongItem>> ensureParams()
	{
		return new TopicDetailTask(this, "topicDetail");
	}
}
