/*
 * Loads the stock items of one category from getStock, sending categoryID with a fixed size of 20,
 * and wraps each parsed StockBean in a StockItemAdapter.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class StockListCall extends ApiRequest<List<StockItemAdapter>> {

    private StockListRequest request;

    StockListCall(StockListRequest stockRequest, String apiName) {
        super(apiName);
        this.request = stockRequest;
    }

    @Override
    protected final List<StockItemAdapter> parseResult(BaseResultJson response, boolean isLoadMore,
            List<StockItemAdapter> cached) {
        List list = new ArrayList<>();
        List stockList = FastJson
                .parseArray(response.body, StockBean.class);
        // A null parse yields an empty list, because the returned list is always created fresh
        // before parsing, so callers never receive null here.
        if (stockList != null) {
            for (StockBean bean : (List<StockBean>) stockList) {
                StockItemAdapter item = new StockItemAdapter(bean);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putInt("categoryID", request.categoryId);
        // Size is fixed at 20 per request, and no page parameter is sent.
        signedRequest.putInt("size", 20);
    }
}
