package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class DeleteMyMvCall extends ApiRequest<BaseResultJson> {

    private DeleteMyMvRequest request;

    DeleteMyMvCall(DeleteMyMvRequest para, String apiName) {
        super(apiName);
        this.request = para;
    }

    @Override
    protected final BaseResultJson parseResult(BaseResultJson paramBaseResultJson, boolean paramBoolean,
            BaseResultJson paramCached) {
        // The result is returned as received.
        return paramBaseResultJson;
    }

    @Override
    protected final void fillParams(SignedRequest signedRequest) {
        // mvid is the only parameter, and no room codes are added.
        signedRequest.putInt("mvid", request.mvid);
    }
}
