/*
 * Plain holder for a list of CityEntity values, exposed as a public field.
 */
package unnamed;

import com.iflytek.xmmusic.selectcity.CityEntity;

import java.util.List;

public class CityData {

	public List<CityEntity> cities;

	public CityData() {
		super();
	}

}
