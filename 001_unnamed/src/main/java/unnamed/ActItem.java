/*
 * A grid cell for one event, built through BaseListItem's create, holder and bind steps.
 * createView makes a centred TextView with 8dp padding, that TextView serves as its own holder,
 * and bindView shows the event's name and opens the event's page on tap.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.xm.XMActData;
import com.iflytek.xmmusic.xm.XMActHtmlActivity;

/**
 * One cell of the event grid: the event's name; a tap opens the event page.
 */
public final class ActItem extends BaseListItem<TextView> {
    public XMActData data;

    public ActItem(Context context, XMActData data) {
        super(context);
        this.data = data;
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public final TextView createHolder(View convertView) {
        // The cell is a single TextView, so the view itself is the holder and no lookups are
        // needed.
        return (TextView) convertView;
    }

    @Override
    public final void bindView(View convertView, TextView h, int position, ViewGroup viewGroup) {
        h.setText(data.getName());
        // A new listener replaces any listener left by an earlier bind of a recycled view, so a
        // tap always opens this item's event.
        h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XMActHtmlActivity.start(context, data);
            }
        });
    }
}
