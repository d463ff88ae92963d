/*
 * Holds the city name view, looked up once for a row and reused on each bind.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
  TextView nameView;
  
  CityViewHolder(CityItem item) {}
}
