/*
 * Deletes one of the user's MVs by sending its mvid to the deleteMyMv API; the raw response is
 * returned as the result without further parsing.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class DeleteMyMvCall extends ApiRequest<BaseResultJson> {

    private DeleteMyMvRequest request;

    DeleteMyMvCall(DeleteMyMvRequest deleteRequest, String apiName) {
        super(apiName);
        this.request = deleteRequest;
    }

    @Override
    protected final BaseResultJson parseResult(BaseResultJson response, boolean isLoadMore,
            BaseResultJson extra) {
        return response;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putInt("mvid", request.mvid);
    }
}
