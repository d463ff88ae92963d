/*
 * Opens the package order page for a KtvEventFrg, passing its package page URL, KTV list and
 * nearby info.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ktv.KtvEventFrg;
import com.iflytek.xmmusic.ktv.PackgeOrderIntroduceActivity;

public final class PackageOrderClickListener implements View.OnClickListener {
	public PackageOrderClickListener(KtvEventFrg frg) {
		this.frg = frg;
	}

	private KtvEventFrg frg;

	@Override
	public void onClick(View v) {
		// Clicks before detail info has loaded do nothing.
		if (KtvEventFrg.getDetailInfo(frg) != null) {
			PackgeOrderIntroduceActivity.startFromList(KtvEventFrg.getHostActivity(frg), KtvEventFrg.getDetailInfo(frg).packagePageUrl, KtvEventFrg.getKtvList(frg), KtvEventFrg.getNearbyInfo(frg));
		}
	}

}
