/*
 * Factory for the parameterless "topic" call; TopicTask turns its reply into an ArrayList of
 * TopicBean.
 */
package unnamed;

import com.iflytek.req.factory.bean.TopicBean;

import java.util.ArrayList;

// 话题列表请求
public final class TopicRequest
		implements RequestFactory<ArrayList<TopicBean>>
{
	@Override
	public final ApiRequest<ArrayList<TopicBean>> ensureParams()
	{
		return new TopicTask(this, "topic");
	}
}
