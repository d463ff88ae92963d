/*
 * Sends no extra parameters and parses the response body as a JSON array of barrage colour beans.
 */
package unnamed;

import com.iflytek.req.factory.bean.BarrageColorBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class BarrageColorListTask extends ApiRequest<List<BarrageColorBean>> {
    BarrageColorListTask(BarrageColorListRequest request, String api) {
        super(api);
    }

    @Override
    protected void fillParams(SignedRequest sign) {
    }

    @Override
    protected List<BarrageColorBean> parseResult(BaseResultJson baseResult, boolean isFromCache, List<BarrageColorBean> earlierResult) {
        // The list comes straight from FastJson.parseArray, with no filtering and no null check on
        // the body.
        List<BarrageColorBean> baseItems = FastJson.parseArray(baseResult.body, BarrageColorBean.class);
        return baseItems;
    }
}
