/*
 * API request for one MV's detail: sends the id as mvid, parses the response into WorksDetailData,
 * and supplies a retry prompt as its failure tip.
 */
package unnamed;

import com.iflytek.mycover.playback.WorksDetailData;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class MvDetailRequest extends ApiRequest {
	
	private int mvId;

	public MvDetailRequest(String apiName, int mvId) {
		super(apiName);
		this.mvId = mvId;
	}
	
	@Override
	protected Object parseResult(BaseResultJson body, boolean isCache,
			Object param) {
		// Parses the wrapper's body field, not the wrapper itself.
		WorksDetailData detailData = FastJson.parseObject(body.body, WorksDetailData.class);
		return detailData;
	}
	
	@Override
	protected void fillParams(SignedRequest sign) {
		sign.putInt("mvid", mvId);
	}
	
	@Override
	protected String getFailTip() {
		return KtvApplication.getInstance().getString(R.string.operation_fail_retry);
	}

}
