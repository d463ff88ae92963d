/*
 * Wheel adapter for SingleColWheelView. It serves the strings in a WheelItems list and colors the
 * row that matches the wheel's current selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.ktv.reserve.SingleColWheelView;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public final class SingleColTextAdapter extends AbstractWheelTextAdapter {

    // 滚轮容器
    private SingleColWheelView wheelView;
    // 滚轮数据
    private WheelItems data;

    // 构造函数
    public SingleColTextAdapter(SingleColWheelView wheel, Context context, WheelItems items) {
        super(context, R.layout.item_picker_layout, R.id.item_layout_label);
        this.wheelView = wheel;
        this.data = items;
    }

    /**
     * 获得某一项的View，再根据是否选中设置文字颜色
     *
     * @return 配置好的view
     */
    @Override
    public final View getItem(int index, View convertView, ViewGroup parent) {
        // The base adapter inflates item_picker_layout and fills the label; this method only
        // recolors it.
        View itemView = super.getItem(index, convertView, parent);
        TextView itemText = (TextView) itemView.findViewById(R.id.item_layout_label);

        // 根据当前滚轮的selectItem相同与否，设置样式
        int selectIndex = SingleColWheelView.getWheelView(wheelView).getCurrentItem();
        if (index == selectIndex) {
            itemText.setTextColor(Color.parseColor("#9e36b3"));
        } else {
            itemText.setTextColor(Color.parseColor("#000000"));
        }
        return itemView;
    }

    @Override
    public final int getItemsCount() {
        // The count and the text both read data.items live, so changes to that list appear on the
        // next redraw.
        return data.items.size();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return data.items.get(index);
    }

}
