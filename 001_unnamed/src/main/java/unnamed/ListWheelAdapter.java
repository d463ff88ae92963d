package unnamed;

import java.util.List;

import kankan.wheel.widget.WheelAdapter;

/**
 * Wheel adapter over a list; each item shows its toString text.
 */
public final class ListWheelAdapter<T> implements WheelAdapter {
    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public final int getItemsCount() {
        return items.size();
    }

    /**
     * Null outside the list.
     */
    @Override
    public final String getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return String.valueOf(items.get(index));
    }
}
