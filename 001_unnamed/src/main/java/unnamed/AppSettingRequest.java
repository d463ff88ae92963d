/*
 * Request for the "appSetting" action. It adds no parameters and returns the server result
 * unchanged as its parsed value; the owner argument is not stored.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class AppSettingRequest extends ApiRequest<BaseResultJson> {

    AppSettingRequest(final AppSettingLoaderFactory owner,
            final String actionId) {
        super(actionId);
    }

    @Override
    protected void fillParams(final SignedRequest request) {
    }

    @Override
    protected BaseResultJson parseResult(final BaseResultJson content,
            final boolean isOk, final BaseResultJson extraParam) {
        return content;
    }

}
