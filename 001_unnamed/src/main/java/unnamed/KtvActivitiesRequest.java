/*
 * Builds the request for a KTV venue's activities. KtvActivitiesTask reads the ktvCode when
 * filling parameters and the activity when building rows.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ktv.KtvEventItem;

import java.util.List;

public final class KtvActivitiesRequest implements RequestFactory<List<KtvEventItem>> {
    String ktvCode;
    BaseFragmentActivity activity;

    public KtvActivitiesRequest(BaseFragmentActivity activity, String ktvCode) {
        this.ktvCode = ktvCode;
        this.activity = activity;
    }

    @Override
    public final ApiRequest<List<KtvEventItem>> ensureParams() {
        return new KtvActivitiesTask(this, "getKtvActivities");
    }
}
