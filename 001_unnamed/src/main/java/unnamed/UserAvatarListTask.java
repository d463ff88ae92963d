/*
 * API task that sends no parameters. It turns the body's JSON array of UserAvartarBean into
 * AvatarAdapter objects, one per bean and in the same order.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.xm.login.UserAvartarBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class UserAvatarListTask extends ApiRequest {

	UserAvatarListTask(UserAvatarListRequest request, String getUserAvatarList){
		super(getUserAvatarList);
	}

	@Override
	protected void fillParams(SignedRequest sign) {
	}

	@Override
	protected Object parseResult(BaseResultJson info, boolean isCache, Object cacheData) {
		List<AvatarAdapter> list = new ArrayList<AvatarAdapter>();
		List<UserAvartarBean> userAvartars = FastJson.parseArray(info.body,
                UserAvartarBean.class);
        // A body that parses to null gives an empty list, so callers never receive null.
        if (userAvartars != null) {
            for (UserAvartarBean bean : userAvartars) {
                AvatarAdapter avatarAdapter = new AvatarAdapter(bean);
                list.add(avatarAdapter);
            }
        }
		return list;
	}

}
