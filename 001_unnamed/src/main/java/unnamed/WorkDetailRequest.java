/*
 * API request for a work's detail, sending the id as id and parsing the body field into
 * WorksDetailData; failures use the same retry prompt as MvDetailRequest.
 */
package unnamed;

import com.iflytek.mycover.playback.WorksDetailData;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class WorkDetailRequest extends ApiRequest {
	
	private int id;
	
	public WorkDetailRequest(String apiName,int id){
		super(apiName);
		this.id=id;
	}

	@Override
	protected Object parseResult(BaseResultJson body, boolean isCache, Object param) {
		WorksDetailData detailData=FastJson.parseObject(body.body, WorksDetailData.class);
		return detailData;
	}
	
	@Override
	protected void fillParams(SignedRequest sign) {
		// Only the parameter name differs from MvDetailRequest, which sends mvid.
		sign.putInt("id", id);
	}
	
	@Override
	protected String getFailTip() {
		return KtvApplication.getInstance().getString(R.string.operation_fail_retry);
	}

}
