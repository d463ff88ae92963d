/*
 * Views of one stock line: name, count, price and the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class StockRowHolder
{
  TextView count;
  TextView name;
  TextView price;
  View rowView;

  StockRowHolder(StockOrderAdapter adapter)
  {
  }
}
