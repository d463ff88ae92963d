/*
 * Response handler for the mall category request, routing each result back into MallActivity's
 * static helpers.
 */
package unnamed;

import com.iflytek.xmmusic.mall.MallActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class MallResultCallback implements ResponseCallback {

    private MallActivity activity;

    public MallResultCallback(MallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean isAlive() {
        return false;
    }

    @Override
    public final void onError(BaseResultJson errorResult) {
        MallActivity.showHint(activity, errorResult);
    }

    @SuppressWarnings({ "rawtypes" })
    @Override
    public final void onSuccess(Object result, BaseResultJson successResult) {
        List beans = (List)result;
        // Only code 100 with a non-null, non-empty list counts as loaded; a 100 with an empty list
        // still shows the hint with that result.
        if (successResult.code == 100 && beans != null && beans.size() > 0) {
            MallActivity.showCategories(activity, beans);
            MallActivity.hideHint(activity);
        } else {
            MallActivity.showHint(activity, successResult);
        }
    }
}
