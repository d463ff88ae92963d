/*
 * Each call to ensureParams builds a new AppSettingRequest for the "appSetting" action.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class AppSettingLoaderFactory implements
        RequestFactory<BaseResultJson> {

    @Override
    public ApiRequest<BaseResultJson> ensureParams() {
        return new AppSettingRequest(this, "appSetting");
    }
}
