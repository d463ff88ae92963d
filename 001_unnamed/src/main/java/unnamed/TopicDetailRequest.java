/*
 * Factory for "topicDetail"; holds the topic id to query, plus the activity and SongCategory that
 * TopicDetailTask passes into each TopicSongItem it builds.
 */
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

	public TopicDetailRequest(int targetTopicId, BaseFragmentActivity hostActivity, SongCategory songCategory)
	{
		this.topicId = targetTopicId;
		this.activity = hostActivity;
		this.listener = songCategory;
	}

	@Override
	public final ApiRequest<List<TopicSongItem>> ensureParams()
	{
		return new TopicDetailTask(this, "topicDetail");
	}
}
