package unnamed;

import com.iflytek.req.factory.bean.TopicBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;

// 话题列表请求 / 数据解析
final class TopicTask extends ApiRequest
{
	TopicTask(TopicRequest paramTopicRequest, String paramString)
	{
		super(paramString);
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// The result of parseArray is cast to ArrayList to match the declared return type.
		return (ArrayList)FastJson.parseArray(paramJsonResult.body, TopicBean.class);
	}

	/**
	 * The topic list request sends no fields of its own.
	 */
	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
	}
}
