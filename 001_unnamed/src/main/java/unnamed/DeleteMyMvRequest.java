/*
 * Holds the mvid to delete, and on ensureParams creates a DeleteMyMvCall for the deleteMyMv API.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class DeleteMyMvRequest implements RequestFactory<BaseResultJson> {
    int mvid;

    public DeleteMyMvRequest(int mvId) {
        mvid = mvId;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new DeleteMyMvCall(this, "deleteMyMv");
    }
}
