package unnamed;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.custommv.ui.MyMvListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Answer to loading one MV again: its row takes the state the server reports.
 */
public final class MvByIdCallback implements ResponseCallback<Object> {
    private MyMvListFragment fragment;
    private int mvId;

    public MvByIdCallback(MyMvListFragment fragment, int mvId) {
        this.fragment = fragment;
        this.mvId = mvId;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson) {
        MyMvListFragment.getLoadingDialog(fragment).dismiss();
        if (result instanceof MyMvListInnerEntity) {
            MyMvListFragment.updateItem(fragment, mvId, (MyMvListInnerEntity) result);
        }
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        MyMvListFragment.getLoadingDialog(fragment).dismiss();
        FaceUtils.showToast(resultJson.clientForTip);
    }

    @Override
    public final boolean isAlive() {
        return fragment.detached;
    }
}
