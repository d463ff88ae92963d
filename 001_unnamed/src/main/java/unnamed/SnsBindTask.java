/*
 * API task for a social-account link operation. fillParams always sends source, uid and op, and
 * adds sns_uid and nickName only when they are non-empty. parseResult reads a SnsBindRes from the
 * body and stores the returned sns uid on the current user in the field for that source.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.xm.login.SnsBindRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class SnsBindTask extends ApiRequest {

	private SnsBindRequest request;

	SnsBindTask(SnsBindRequest request, String snsBind) {
		super(snsBind);
		this.request = request;
	}

	@Override
	protected void fillParams(SignedRequest sign) {
		sign.putString("source", request.bindInfo.source);
		sign.putString("uid", request.bindInfo.uid);
		if (KtvHelper.hasLength(request.bindInfo.snsUid)) {
			sign.putString("sns_uid", request.bindInfo.snsUid);
		}
		sign.putString("op", request.bindInfo.op);
		if (KtvHelper.hasLength(request.bindInfo.nickName)) {
			sign.putString("nickName", request.bindInfo.nickName);
		}
	}

	@Override
	protected Object parseResult(BaseResultJson info, boolean isCache, Object cacheData) {
		SnsBindRes bindRes = FastJson.parseObject(info.body, SnsBindRes.class);
		// A null result or an empty sns uid leaves the session unchanged. The parsed object is
		// still returned, even when it is null.
		if (bindRes != null && !KtvHelper.isEmptyString(bindRes.getSns_uid())) {
			// 只有绑定和查询才需要更新
			if ("YES".equalsIgnoreCase(request.bindInfo.op)
					|| "CHECK".equalsIgnoreCase(request.bindInfo.op)) {
				// The source match ignores case. For example, source "qq" with op "check" sets
				// qq_uid, and an unknown source changes nothing.
				if ("QQ".equalsIgnoreCase(request.bindInfo.source)) {
					UserSession.currentUser.qq_uid = bindRes.getSns_uid();
				} else if ("SINA".equalsIgnoreCase(request.bindInfo.source)) {
					UserSession.currentUser.sina_uid = bindRes.getSns_uid();
				} else if ("WEIXIN".equalsIgnoreCase(
						request.bindInfo.source)) {
					UserSession.currentUser.wx_uid = bindRes.getSns_uid();
				}
			}
		}
		return bindRes;
	}

}
