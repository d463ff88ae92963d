/*
 * Builds the request that fetches the city list under the name city.
 */
package unnamed;

import java.util.List;

public final class CityListProvider implements RequestFactory<List<CityItem>> {
  @Override
  public final ApiRequest<List<CityItem>> ensureParams() {
    return new CityListRequest(this, "city");
  }
}
