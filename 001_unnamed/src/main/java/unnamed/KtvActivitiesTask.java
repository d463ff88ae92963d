/*
 * Sends the ktvCode from its KtvActivitiesRequest and turns the JSON body into KtvEventItem rows
 * built with the request's activity. A null parse result gives an empty list.
 */
package unnamed;

import com.iflytek.req.factory.bean.KtvActivityBean;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.ktv.KtvEventItem;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class KtvActivitiesTask extends ApiRequest {
    private KtvActivitiesRequest factory;

    KtvActivitiesTask(KtvActivitiesRequest factory, String action) {
        super(action);
        this.factory = factory;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra) {
        ArrayList items = new ArrayList();

        List activityBeans = FastJson.parseArray(result.body, KtvActivityBean.class);
        if (activityBeans != null) {
            // the first activity gets its own row, the rest are paired two per row
            for (int i = 0; i < activityBeans.size(); i++) {
                // With five activities, index 0 becomes a FIRST row, 1 and 2 share an UN_FIRST
                // row, and 3 and 4 share another. The ++i inside the call skips the partner on the
                // next pass.
                if (i == 0)
                    items.add(new KtvEventItem(this.factory.activity,
                            KtvEventItem.EKtvEventItemType.FIRST, (KtvActivityBean) activityBeans
                            .get(i)));
                else if (i + 1 < activityBeans.size())
                    items.add(new KtvEventItem(this.factory.activity,
                            KtvEventItem.EKtvEventItemType.UN_FIRST,
                            (KtvActivityBean) activityBeans.get(i),
                            (KtvActivityBean) activityBeans.get(++i)));
                else {
                    // Only a lone last activity lands here. With four activities: 0 alone, 1 and 2
                    // paired, then 3 as a single UN_FIRST row.
                    items.add(new KtvEventItem(this.factory.activity,
                            KtvEventItem.EKtvEventItemType.UN_FIRST,
                            (KtvActivityBean) activityBeans.get(i)));
                }

            }

        }

        return items;
    }

    @Override
    protected void fillParams(SignedRequest params) {
        params.putString("ktvCode", this.factory.ktvCode);
    }
}
