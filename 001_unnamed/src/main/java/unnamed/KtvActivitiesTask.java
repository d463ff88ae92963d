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
        ArrayList localArray = new ArrayList();

        List localArrayList = FastJson.parseArray(result.body, KtvActivityBean.class);
        if (localArrayList != null) {
            // the first activity gets its own row, the rest are paired two per row
            for (int i = 0; i < localArrayList.size(); i++) {
                if (i == 0)
                    localArray.add(new KtvEventItem(this.factory.activity,
                            KtvEventItem.EKtvEventItemType.FIRST, (KtvActivityBean) localArrayList
                            .get(i)));
                else if (i + 1 < localArrayList.size())
                    localArray.add(new KtvEventItem(this.factory.activity,
                            KtvEventItem.EKtvEventItemType.UN_FIRST,
                            (KtvActivityBean) localArrayList.get(i),
                            (KtvActivityBean) localArrayList.get(++i)));
                else {
                    // A leftover odd activity gets its own single-item UN_FIRST row.
                    localArray.add(new KtvEventItem(this.factory.activity,
                            KtvEventItem.EKtvEventItemType.UN_FIRST,
                            (KtvActivityBean) localArrayList.get(i)));
                }

            }

        }

        // A null parse result gives an empty list.
        return localArray;
    }

    @Override
    protected void fillParams(SignedRequest params) {
        params.putString("ktvCode", this.factory.ktvCode);
    }
}
