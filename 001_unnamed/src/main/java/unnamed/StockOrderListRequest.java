/*
 * Request for the stock order list. Each parsed StockOrderBean is wrapped in a StockOrderAdapter.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.myorder.StockOrderBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class StockOrderListRequest extends ApiRequest<List<StockOrderAdapter>> {

    StockOrderListRequest(StockOrderListProvider requestFactory, String apiName) {
        super(apiName);
    }

    @Override
    protected final List<StockOrderAdapter> parseResult(BaseResultJson baseResultJson, boolean code, List<StockOrderAdapter> obj) {
        List<StockOrderBean> beanList = FastJson.parseList(baseResultJson.body, StockOrderBean.class);
        List<StockOrderAdapter> adapterList = new ArrayList<>();
        // A null or empty parse result gives an empty list, never null.
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0, size = beanList.size(); i < size; i++) {
                StockOrderAdapter adapter = new StockOrderAdapter(beanList.get(i));
                adapterList.add(adapter);
            }
        }
        return adapterList;
    }

    @Override
    protected final void fillParams(SignedRequest qb) {
        // 是否包房
        if (UserSession.hasRoom()) {
            // ktvCode is sent only while a room is held; otherwise this request adds no
            // parameters.
            qb.putString("ktvCode", UserSession.currentRoom.ktvCode);
        }
    }
}
