/*
 * Callbacks for one shake-share content request: its start, the returned entity, or a failure.
 */
package unnamed;

import com.iflytek.req.factory.bean.PkShakeShareEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public interface ShareResultListener {
	public void onStart();
	
	public void onShareEntity(PkShakeShareEntity entity);
	
	public void onFailure(BaseResultJson err);
}
