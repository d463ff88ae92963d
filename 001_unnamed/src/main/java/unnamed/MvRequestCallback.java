package unnamed;

import com.iflytek.custommv.ui.MyMvListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Answer to a request to make an MV again: on success the row shows the MV as being made (state
 * -1010) until the state pushes arrive; a refusal ends the request.
 */
public final class MvRequestCallback implements ResponseCallback<Object> {
    private MyMvListFragment fragment;
    private int mvId;

    public MvRequestCallback(MyMvListFragment fragment, int mvId) {
        this.fragment = fragment;
        this.mvId = mvId;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson) {
        MyMvListFragment.refreshItem(fragment, mvId);
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        MyMvListFragment.endRequest(fragment, mvId);
        FaceUtils.showToast(resultJson.clientForTip);
    }

    @Override
    public final boolean isAlive() {
        return fragment.detached;
    }
}
