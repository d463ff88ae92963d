/*
 * Parses the city list reply into list rows, one per city.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.selectcity.CityEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class CityListRequest extends ApiRequest<List<CityItem>> {
  CityListRequest(CityListProvider params, String observer) {
    super(observer);
  }
  
  @Override
  protected final List<CityItem> parseResult(BaseResultJson result, boolean fromCache, List<CityItem> state) {
    // The body is a JSON array of cities, and the parsed list is saved through KtvHelper before it
    // is wrapped. Each city becomes one CityItem, in the same order.
    List<CityEntity> cities = FastJson.parseArray(result.body, CityEntity.class);
    KtvHelper.saveCityList(cities);
    
    List<CityItem> cityItems = new ArrayList<CityItem>();
    for (CityEntity city : cities) {
      cityItems.add(new CityItem(city));
    }
    return cityItems;
  }
  
  @Override
  protected final void fillParams(SignedRequest request) {}
}
