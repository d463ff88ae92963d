package unnamed;

import android.view.View;

/**
 * One row of a MessageAdapter list; the row builds or refreshes its own view.
 */
public interface ListItem {
    /**
     * convertView is a recycled row view or null; the returned view is shown at position.
     */
    View getView(View convertView, int position);
}
