/*
 * Sends "topic" with no parameters and parses the reply body into TopicBean entries.
 */
package unnamed;

import com.iflytek.req.factory.bean.TopicBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;

// 话题列表请求 / 数据解析
final class TopicTask extends ApiRequest
{
	TopicTask(TopicRequest topicRequest, String action)
	{
		super(action);
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		// The parsed list is returned directly, without wrapping the beans in item objects.
		return (ArrayList)FastJson.parseArray(response.body, TopicBean.class);
	}

	@Override
	protected final void fillParams(SignedRequest signedRequest)
	{
	}
}
