package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.ui.custommv.item.CustomMVListData;

/**
 * One row of the user's own MV list, holding the server's list entry.
 */
public final class CustomMVItem extends BaseListItem<TextView> {
    public CustomMVListData data;

    public CustomMVItem(Context context) {
        super(context);
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup) {
        return new TextView(context);
    }

    @Override
    public final TextView createHolder(View convertView) {
        return (TextView) convertView;
    }

    /**
     * The row shows the MV's name.
     */
    @Override
    public final void bindView(View convertView, TextView h, int position, ViewGroup viewGroup) {
        h.setText(data.getName());
    }
}
