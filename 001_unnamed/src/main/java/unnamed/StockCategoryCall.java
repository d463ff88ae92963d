/*
 * Fetches the stock categories for one KTV from getStockCategory, sending only ktvCode, and
 * returns the parsed StockCategoryBean list directly.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockCategoryBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class StockCategoryCall extends ApiRequest<List<StockCategoryBean>> {

    private StockCategoryRequest request;

    StockCategoryCall(StockCategoryRequest categoryRequest, String apiName) {
        super(apiName);
        this.request = categoryRequest;
    }

    @Override
    protected final List<StockCategoryBean> parseResult(BaseResultJson response, boolean isLoadMore,
            List<StockCategoryBean> extra) {
        // Unlike the list calls that wrap each item, this returns FastJson's result as is, so a
        // null parse result reaches the caller unchanged.
        return FastJson.parseArray(response.body, StockCategoryBean.class);
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putString("ktvCode", request.ktvCode);
    }
}
