/*
 * Local task that turns the picture entities held by its RoomPicsRequest into RoomPicItem views
 * instead of parsing a server body.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.RoomPicEntity;

import java.util.ArrayList;
import java.util.List;

final class RoomPicsTask extends ApiRequest<List<ViewProvider>> {

    private RoomPicsRequest request;

    RoomPicsTask(RoomPicsRequest createOrderRequest, String apiName) {
        // The apiName argument is not passed on; the base gets null.
        super(null);
        request = createOrderRequest;
    }

    @Override
    protected final List<ViewProvider> parseResult(BaseResultJson baseResult,
            boolean flag, List<ViewProvider> cachedResult) {
        List<ViewProvider> results = new ArrayList<ViewProvider>();
        // A null or empty list yields an empty, non-null result; entities keep their order.
        if (request.pics != null && request.pics.size() > 0) {
            for (RoomPicEntity url : request.pics) {
                results.add(new RoomPicItem(url.getUrl()));
            }
        }
        return results;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
    }
}
