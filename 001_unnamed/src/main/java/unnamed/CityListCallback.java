/*
 * Handles the city list response that follows a location fix. It looks for the located city code
 * in the returned list and reports the outcome to an optional CitySelectCallback. A match calls
 * onCityFound with the list's entity. No match calls onCityMatched with an entity built from the
 * location. A request error shows the error tip and calls onNoCity. The progress indicator is
 * dismissed on both success and error.
 */
package unnamed;

import com.iflytek.location.LocationEntity;
import com.iflytek.xmmusic.selectcity.CityEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * 
 * 定位之后获取城市列表的回调，查找定位所在城市
 */
public final class CityListCallback implements ResponseCallback {
	private MainActivityInitializer initializer;
    private LocationEntity location;
    private CitySelectCallback listener;

    public CityListCallback(MainActivityInitializer mainInitializer,
    		LocationEntity locationEntity, CitySelectCallback citySelectCallback) {
    	this.initializer = mainInitializer;
		this.location = locationEntity;
		this.listener = citySelectCallback;
	}

    /**
     * result must be a List of CityItem. The first entry whose city code equals the located one
     * wins.
     */
    @Override
    public void onSuccess(Object result, BaseResultJson json) {
    	// Records whether the loop stopped on a match, so the fallback below runs only when no
    	// entry matched.
    	boolean matched = false;
        for (CityItem item : (List<CityItem>) result) {
            if (item.city.getCityCode().equals(this.location.getCityCode())) {
                matched = true;
                if (this.listener != null) {
                    this.listener.onCityFound(item.city);
                }
                break;
            }
        }
        if (!matched && this.listener != null) {
        	this.listener.onCityMatched(new CityEntity(this.location));

        }
        this.initializer.activity.dismissProgress();
    }

    @Override
    public boolean isAlive() {
        return this.initializer.activity.isFinishing();
    }

    @Override
    public void onError(BaseResultJson json) {
        FaceUtils.showToast(json.clientForTip);
        this.initializer.activity.dismissProgress();
        if (this.listener != null) {
        	this.listener.onNoCity();
        }
    }
}
