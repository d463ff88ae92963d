/*
 * Requests PK share content for an arena from getPkShareContent and parses the response body into
 * a PkShakeShareEntity.
 */
package unnamed;

import com.iflytek.req.factory.bean.PkShakeShareEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PkShareContentCall extends ApiRequest<PkShakeShareEntity> {

    private PkShareContentRequest request;

    PkShareContentCall(PkShareContentRequest shareRequest, String apiName) {
        super(apiName);
        this.request = shareRequest;
    }

    @Override
    protected final PkShakeShareEntity parseResult(BaseResultJson response, boolean isLoadMore,
            PkShakeShareEntity cached) {
        return FastJson.parseObject(response.body, PkShakeShareEntity.class);
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putString("arenaNo", request.arenaNo);
        // arenaNo is always sent, but channel is optional and goes out only when
        // KtvHelper.hasLength accepts it.
        if (KtvHelper.hasLength(request.channel)) {
            signedRequest.putString("channel", request.channel);
        }
    }
}
