/*
 * Fetches a user's details by uid and parses the body into a UserInfo.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class UserDetailTask extends ApiRequest
{
    private UserDetailRequest factory;
    UserDetailTask(UserDetailRequest factory, String action) {
        super(action);
        this.factory = factory;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra) {
        return FastJson.parseObject(result.body, UserInfo.class);
    }

    @Override
    protected void fillParams(SignedRequest params) {
        params.putInt("uid", factory.uid);
        // Location is optional: longitude and latitude are added only when LocationManager has a
        // current location, and it is read afresh for each value.
        if (LocationManager.getInstance().currentLocation != null) {
            params.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
            params.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
        }
    }
}
