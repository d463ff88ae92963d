/*
 * Sends the owner's order number as orderNo and parses the body into a BaseOrderStatus.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class StockOrderResultTask extends ApiRequest<BaseOrderStatus> {
    private StockOrderResultRequest owner;
    StockOrderResultTask(StockOrderResultRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putString("orderNo", owner.orderNo);
    }

    @Override
    protected BaseOrderStatus parseResult(BaseResultJson baseResult, boolean isFromCache,
            BaseOrderStatus earlierResult) {
        // The parsed status is returned without checks, so callers must handle whatever the
        // FastJson helper gives back.
        BaseOrderStatus resultJson = FastJson.parseObject(baseResult.body, BaseOrderStatus.class);
        return resultJson;
    }

}
