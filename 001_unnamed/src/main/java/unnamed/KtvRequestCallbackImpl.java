package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.menu.NearKtvFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.List;

/**
 * Shows one page of nearby KTVs. The request's user data is the refresh flag: a refresh replaces
 * the list, a load-more appends to it.
 */
public final class KtvRequestCallbackImpl implements HttpResultCallback {
    private NearKtvFragment fragment;

    public KtvRequestCallbackImpl(NearKtvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccessful, Object obj) {
        NearKtvFragment.setLoading(fragment, false);
        NearKtvFragment.getRefreshListView(fragment).stopRefresh();
        NearKtvFragment.getLoadingBar(fragment).setVisibility(View.GONE);
        boolean isRefresh = (Boolean) obj;
        // On a refresh the old rows stay visible until the new page has arrived.
        if (isRefresh && isSuccessful) {
            NearKtvFragment.getKtvList(fragment).clear();
        }
        List<NearbyKtvInfo> ktvs = resultJson.getListBody(NearbyKtvInfo.class);
        if (ktvs != null) {
            for (NearbyKtvInfo ktv : ktvs) {
                BranchItem item = new BranchItem(fragment.activity);
                item.ktvInfo = ktv;
                NearKtvFragment.getKtvList(fragment).add(item);
            }
        }
        // Footer and hint follow the code and the total count, also for failed or empty pages.
        MoreBgView.setState(NearKtvFragment.getFooterView(fragment),
                NearKtvFragment.getListView(fragment), NearKtvFragment.getAdapter(fragment),
                NearKtvFragment.getPage(fragment), resultJson.code,
                NearKtvFragment.getKtvList(fragment).size());
        NearKtvFragment.getHintView(fragment).showState(NearKtvFragment.class, 1,
                NearKtvFragment.getPage(fragment), resultJson.code,
                NearKtvFragment.getKtvList(fragment).size());
        // A failed page is asked for again next time.
        if (isSuccessful) {
            NearKtvFragment.nextPage(fragment);
        }
        NearKtvFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public final boolean isSuccess(BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return fragment.detached;
    }
}
