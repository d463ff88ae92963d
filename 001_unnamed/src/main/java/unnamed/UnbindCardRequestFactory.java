/*
 * Each ensureParams call returns a new UnbindCardRequest for the "unbindHmCard" API.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class UnbindCardRequestFactory
        implements RequestFactory<BaseResultJson>
{

    @Override
    public final ApiRequest<BaseResultJson> ensureParams()
    {
        String unbindHmCard = "unbindHmCard";
        return new UnbindCardRequest(this, unbindHmCard);
    }
}
