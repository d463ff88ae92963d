/*
 * Text adapter for one column of a ThreeColWheelView; it reads strings from a shared WheelItems
 * and decorates them according to which of the owner's wheels it serves.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public final class ThreeColWheelAdapter extends AbstractWheelTextAdapter {

    private WheelItems items;
    private WheelView wheel;

    public ThreeColWheelAdapter(ThreeColWheelView owner, Context context,
            WheelItems items, WheelView wheel) {
        super(context, R.layout.reserve_room_time_wheel_item,
                R.id.tv_wheel_item);
        this.owner = owner;
        this.items = items;
        this.wheel = wheel;
    }

    @Override
    public final View getItem(int index, View cachedView, ViewGroup parent) {
        View v = super.getItem(index, cachedView, parent);
        TextView tv = (TextView) v.findViewById(R.id.tv_wheel_item);
        // Column one shows the value formatted as a date and column three wraps it in 唱 and 小时;
        // any other column keeps the text from getItemText.
        if (wheel == ThreeColWheelView.getWheelView1(owner)) {
            tv.setText(KtvHelper.formatDate(items.items.get(index)));
        } else if (wheel == ThreeColWheelView.getWheelView3(owner)) {
            tv.setText("唱" + items.items.get(index) + "小时");
        }
        // The wheel's current item is drawn in #9e36b3 and every other item in black, judged when
        // the view is built.
        if (index == wheel.getCurrentItem()) {
            tv.setTextColor(Color.parseColor("#9e36b3"));
        } else {
            tv.setTextColor(Color.BLACK);
        }
        return v;
    }

    @Override
    public final int getItemsCount() {
        // Count and text come from the live list, not a copy.
        return items.items.size();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return items.items.get(index);
    }

    private ThreeColWheelView owner;
}
