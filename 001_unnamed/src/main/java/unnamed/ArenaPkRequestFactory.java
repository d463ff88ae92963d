/*
 * Builds the selectArenaForPk request: ensureParams returns a new SelectArenaRequest each time,
 * and that request reads this factory's arenaNo when it fills its parameters.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * <p>将当前房间选中的擂台编号提交给服务器</p>
 */
public final class ArenaPkRequestFactory implements RequestFactory<BaseResultJson> {

	String arenaNo;

	public ArenaPkRequestFactory(String arenaNo) {
		this.arenaNo = arenaNo;
	}

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		return new SelectArenaRequest(this, "selectArenaForPk");
	}
}
