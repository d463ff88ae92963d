/*
 * Stand-in for android-wheel's AbstractWheelTextAdapter (not served): items inflated from a
 * layout, their text set from getItemText.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
    private final Context context;
    private final int itemResource;
    private final int itemTextResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The item's view: convertView, or a new one from the item layout, showing the item's text. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = (TextView) view.findViewById(itemTextResource);
        textView.setText(getItemText(index));
        return view;
    }
}
