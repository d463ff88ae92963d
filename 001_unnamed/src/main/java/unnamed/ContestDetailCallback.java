/*
 * Receives the contest detail request result for KtvContestDetailActivity. On success it stores
 * the entity, loads its htmlUrl into the web view, picks the KtvInfo whose code matches the
 * activity's ktv code, then starts loading the share image. On error it shows a toast and closes
 * the loading dialog. A null entity on success changes nothing.
 */
package unnamed;

import com.iflytek.data.action.ContestDetailEntity;
import com.iflytek.data.action.KtvInfo;
import com.iflytek.ui.action.KtvContestDetailActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Iterator;

public final class ContestDetailCallback implements ResponseCallback {
	public ContestDetailCallback(KtvContestDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isAlive() {
		return KtvContestDetailActivity.isActivityFinish(activity);
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		// A code of 0 gets the generic network-error text; any other code shows the server
		// message, or a fallback string when that message is empty.
		if (resultJson.code == 0) {
			FaceUtils.showToastResource(R.string.network_error);
		} else {
			FaceUtils.showToast(KtvHelper.hasLength(resultJson.message) ? resultJson.message
					: activity.getString(R.string.hh_net_error));
		}
		KtvContestDetailActivity.getLoadingDialog(activity).dismiss();
	}

	@Override
	public final void onSuccess(Object data, BaseResultJson resultJson) {
		ContestDetailEntity contestDetail = (ContestDetailEntity) data;
		if (contestDetail != null) {
			KtvContestDetailActivity.setContestDetail(activity,
					contestDetail);
			KtvContestDetailActivity.getWebView(activity).loadUrl(
					KtvContestDetailActivity.getContestDetail(activity).htmlUrl);
			if (KtvContestDetailActivity.getContestDetail(activity).ktvs != null) {
				Iterator<KtvInfo> iterator = KtvContestDetailActivity
						.getContestDetail(activity).ktvs.iterator();
				// The loop stops at the first ktv whose code equals the activity's ktv code; if
				// none matches, the stored ktv info is left unchanged.
				do {
					if (!iterator.hasNext()) {
						break;
					}
					KtvInfo ktv = iterator.next();
					if (ktv.ktvCode.equals(KtvContestDetailActivity
							.getKtvCode(activity))) {
						KtvContestDetailActivity.setKtvInfo(
								activity, ktv);
						break;
					}
				} while (true);
			}
			KtvContestDetailActivity.loadShareImage(activity);
		}
	}

	private KtvContestDetailActivity activity;
}
