/*
 * Sends the owner's KTV id as the id parameter and parses the response body into a KtvDetailInfo.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvDetailInfo;

final class KtvDetailTask extends ApiRequest<KtvDetailInfo> {
    private KtvDetailRequest owner;
    KtvDetailTask(KtvDetailRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putInt("id", owner.ktvId);
    }

    @Override
    protected KtvDetailInfo parseResult(BaseResultJson baseResult, boolean isFromCache,
            KtvDetailInfo earlierResult) {
        // Whatever the FastJson helper returns is handed back without checks.
        KtvDetailInfo resultJson = FastJson.parseObject(baseResult.body, KtvDetailInfo.class);
        return resultJson;
    }
}
