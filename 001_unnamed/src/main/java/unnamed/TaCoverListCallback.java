/*
 * Receives another user's cover list for TaUserInfoFrg. A non-null list is copied into an array
 * and given, with the server's tip text, to the fragment's cover item, and then the adapter is
 * refreshed. Errors are ignored.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;
import com.iflytek.usr.ui.TaUserInfoFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class TaCoverListCallback implements ResponseCallback {
    private TaUserInfoFrg fragment;

    public TaCoverListCallback(TaUserInfoFrg frg) {
        fragment = frg;
    }

    public final void onSuccess(Object obj, BaseResultJson baseResultJson) {
        List<MyCoverData> list = (List) obj;
        // A null result changes nothing.
        if (list != null) {
            MyCoverData[] myCoverDataArr = list.toArray(new MyCoverData[list.size()]);
            TaUserInfoFrg.getCoverItem(fragment).setCoverData(myCoverDataArr, baseResultJson.clientForTip);
            TaUserInfoFrg.getAdapter(this.fragment).notifyDataSetChanged();
        }
    }

    public final boolean isAlive() {
        return fragment.getActivity() == null ? true : fragment.isDetached();
    }

    public final void onError(BaseResultJson baseResultJson) {
    }
}
