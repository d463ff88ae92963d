/*
 * Parameterless factory whose ensureParams returns a new CallKtvServiceCall for the
 * callingKtvService API each time it is called.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class CallKtvServiceRequest implements RequestFactory<BaseResultJson> {

    public CallKtvServiceRequest() {
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new CallKtvServiceCall(this, "callingKtvService");
    }
}
