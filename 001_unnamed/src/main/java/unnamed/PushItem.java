/*
 * Builds each row in code as a vertical LinearLayout with 10 dp padding on every side. getView
 * creates the views and a PushRowHolder only when convertView is null, and otherwise reads the
 * holder back. Both texts come from the single data field, which must be assigned before getView
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.PushSystemData;

/**
 * One row of the received push messages: the message time above its text. The row view is reused
 * through its tag.
 */
public final class PushItem extends BaseListAdapter {
    /**
     * Must be set before getView; a null value throws when the texts are bound.
     */
    public PushSystemData data;

    public PushItem(Context context) {
        super(context);
    }

    @Override
    public final View getView(View convertView, int position) {
        PushRowHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // 10 dp converted by KtvHelper.dpToPx and applied to all four sides.
            int padding = KtvHelper.dpToPx(context, 10.0f);
            row.setPadding(padding, padding, padding, padding);
            holder = new PushRowHolder();
            holder.timeView = new TextView(context);
            holder.messageView = new TextView(context);
            row.addView(holder.timeView);
            row.addView(holder.messageView);
            row.setTag(holder);
            convertView = row;
        } else {
            // Requires convertView to have come from this method; a view with another tag fails
            // the cast.
            holder = (PushRowHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a reused row never shows stale content.
        holder.timeView.setText(data.time);
        holder.messageView.setText(data.message);
        return convertView;
    }

    private static final class PushRowHolder {
        TextView timeView;
        TextView messageView;
    }
}
