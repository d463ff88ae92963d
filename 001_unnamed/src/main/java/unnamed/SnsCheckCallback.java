package unnamed;

import com.iflytek.ui.fragment.menu.RightMenuFragment;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.xm.login.SnsBindRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Answer of a CHECK snsBind call for one source ("QQ" or "SINA"): a bound uid is kept in the
 * session user and shown on the side menu's binding row.
 */
public final class SnsCheckCallback implements HttpResultCallback {
	private RightMenuFragment fragment;
	private String source;

	public SnsCheckCallback(RightMenuFragment fragment, String source) {
		this.fragment = fragment;
		this.source = source;
	}

	@Override
	public final boolean isCancelled() {
		return RightMenuFragment.isFinished(fragment);
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		return result.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		if (!isSuccess) {
			return;
		}
		SnsBindRes bindRes = FastJson.parseObject(result.body, SnsBindRes.class);
		if (bindRes == null || !StringUtils.isNotEmpty(bindRes.getSns_uid())) {
			return;
		}
		if ("QQ".equalsIgnoreCase(source)) {
			UserSession.currentUser.qq_uid = bindRes.getSns_uid();
			RightMenuFragment.getSnsBindItem(fragment).updateQqIcon(bindRes.getSns_uid());
		} else if ("SINA".equalsIgnoreCase(source)) {
			UserSession.currentUser.sina_uid = bindRes.getSns_uid();
			RightMenuFragment.getSnsBindItem(fragment).updateSinaIcon(bindRes.getSns_uid());
		}
		RightMenuFragment.getMenuAdapter(fragment).notifyDataSetChanged();
	}
}
