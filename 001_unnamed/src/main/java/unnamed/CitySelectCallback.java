/*
 * The three outcomes of matching a located city against the server's city list.
 */
package unnamed;

import com.iflytek.xmmusic.selectcity.CityEntity;

public interface CitySelectCallback {
    void onNoCity();

    void onCityMatched(CityEntity cityEntity);

    void onCityFound(CityEntity cityEntity);
}
