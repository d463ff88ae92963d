/*
 * Holds a day row's container and text view, both filled by DayItem.createHolder; the constructor
 * ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class DayViewHolder {
    TextView dayText;
    View container;
    DayViewHolder(DayItem day) {
    }
}
