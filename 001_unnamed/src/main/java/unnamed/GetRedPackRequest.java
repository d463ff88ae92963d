/*
 * API request that sends a red pack id under the key "id" and parses the response body into a
 * GetRedPackEntity with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.redpack.data.GetRedPackEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 抢红包
 */
public final class GetRedPackRequest extends ApiRequest<GetRedPackEntity> {
	
	public GetRedPackRequest(String method, int id) {
		super(method);
		redPackId = id;
	}
	
	@Override
	protected void fillParams(SignedRequest builder) {
		builder.putInt("id", redPackId);
	}
	
	@Override
	protected GetRedPackEntity parseResult(BaseResultJson result, boolean local, GetRedPackEntity bundle) {
		return JSONObject.parseObject(result.body, GetRedPackEntity.class);
	}
	
	private int redPackId;
}
