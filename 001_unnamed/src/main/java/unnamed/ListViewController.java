/*
 * Pairs a ListView with the ListPositionController that tracks and moves its position.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewController {
    public ListPositionController controller;
    public ListView listView;

    public ListViewController(ListView listView, ListPositionController controller) {

        this.controller = controller;
        this.listView = listView;
    }
}
