/*
 * Click handler that makes a tapped row the selection of a SingleColWheelView.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.SingleColWheelView;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class SingleColWheelClickListener implements OnWheelClickedListener {

    // 滚轮容器
    private SingleColWheelView wheelView;

    // 构造函数
    public SingleColWheelClickListener(SingleColWheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * 点击某个item项，滚轮平滑滚动到此item
     *
     * @param wheel     哪个滚轮被点击
     * @param itemIndex 点击的item索引
     */
    @Override
    public final void onItemClicked(WheelView wheel, int itemIndex) {
        // Acts on the view's inner wheel rather than the wheel argument, and passes true to
        // animate the move.
        SingleColWheelView.getWheelView(wheelView).setCurrentItem(itemIndex, true);
    }
}
