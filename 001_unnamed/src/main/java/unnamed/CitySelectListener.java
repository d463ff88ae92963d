/*
 * Applies the city lookup result to the main screen. A found or fallback entity becomes the main
 * fragment's selected city and the fragment is shown; with no city, the fragment is only shown.
 */
package unnamed;

import android.content.Context;

import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.selectcity.CityEntity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;

/**
 * 
 * 选择城市监听
 */
public final class CitySelectListener implements CitySelectCallback {
    private NewMainActivity activity;

    public CitySelectListener(NewMainActivity newMainActivity) {
        this.activity = newMainActivity;
    }

    @Override
    public void onCityMatched(CityEntity cityEntity) {
        NewMainActivity.getNewMainFrg(activity).selectedCity = cityEntity;
        NewMainActivity.showNewMainFrg(activity);
        // Only the fallback case also opens the city selection screen.
        SelectCityActivity.start((Context) activity);
    }

    @Override
    public void onCityFound(CityEntity cityEntity) {
        NewMainActivity.getNewMainFrg(activity).selectedCity = cityEntity;
        NewMainActivity.showNewMainFrg(activity);
    }

    @Override
    public void onNoCity() {
        NewMainActivity.showNewMainFrg(activity);
    }
}
