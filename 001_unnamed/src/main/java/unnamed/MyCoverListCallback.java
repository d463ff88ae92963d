/*
 * Puts a fetched cover list into a MyFragment. On success the list is copied into an array and
 * handed, together with the response tip, to the fragment's cover item. The fragment's adapter is
 * then told its data changed so the list redraws.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;
import com.iflytek.xmmusic.my.MyFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class MyCoverListCallback implements ResponseCallback {
	private MyFragment fragment;

	public MyCoverListCallback(MyFragment myFragment) {
		this.fragment = myFragment;
	}

	@Override
	public final void onSuccess(Object callbackObj, BaseResultJson resultJson) {
		@SuppressWarnings("unchecked")
		List<MyCoverData> list = (List<MyCoverData>) callbackObj;
		// A null list leaves the fragment unchanged.
		if (list != null) {
			MyCoverData[] dataArray = list.toArray(new MyCoverData[list.size()]);
			MyFragment.getCoverItem(this.fragment).setCoverData(dataArray, resultJson.clientForTip);
			MyFragment.getAdapter(this.fragment).notifyDataSetChanged();
		}
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
	}

	@Override
	public final boolean isAlive() {
		return this.fragment.getActivity() == null || this.fragment.isDetached();
	}
}
