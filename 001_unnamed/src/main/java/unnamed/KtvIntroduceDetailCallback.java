/*
 * Applies fetched KTV detail to a KtvIntroduceFrg and its KtvEventFrg: enables the nav button,
 * stores the detail in both fragments, and shows or hides the event header image.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ktv.KtvEventFrg;
import com.iflytek.xmmusic.ktv.KtvIntroduceFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvDetailInfo;

public final class KtvIntroduceDetailCallback implements ResponseCallback<KtvDetailInfo> {
	public KtvIntroduceDetailCallback(KtvIntroduceFrg frg) {
		this.frg = frg;
	}

	private KtvIntroduceFrg frg;

	@Override
	public void onSuccess(KtvDetailInfo pData, BaseResultJson pJson) {
		KtvDetailInfo detailInfo = pData;
		KtvIntroduceFrg.getNavButton(frg).setEnabled(true);
		KtvIntroduceFrg.setDetailInfo(frg, detailInfo);
		KtvEventFrg frg3 = KtvIntroduceFrg.getEventFrg(frg);
		// The event fragment gets the same object, null included.
		frg3.detailInfo = detailInfo;

		// A null detail hides the header instead of loading an image.
		if (detailInfo != null) {
			ImageLoaderHelper.getInstance().displayImage(detailInfo.packageLogoUrl, frg3.headerImage, R.drawable.default_place_hold_orientation);
			frg3.headerImage.setVisibility(View.VISIBLE);
		} else {
			frg3.headerImage.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isAlive() {
		return KtvIntroduceFrg.getHostActivity(frg).isFinishing();
	}

	/**
	 * Errors are ignored, leaving the nav button and header as they were.
	 */
	@Override
	public void onError(BaseResultJson pJson) {
	}

}
