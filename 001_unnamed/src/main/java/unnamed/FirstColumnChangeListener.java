package unnamed;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 第一列滚轮数据发生变化
 */
final class FirstColumnChangeListener implements OnWheelChangedListener {

    // 对话框
    private ThreeColWheelDialog dialog;

    /**
     * 构造函数
     * @param d 对话框
     */
    FirstColumnChangeListener(ThreeColWheelDialog d) {
        // Keeps the dialog so the new index can be written straight into its field.
        this.dialog = d;
    }

    /**
     * 第一列的index发生变化，记录新的列index
     * @param wheel		滚轮
     * @param oldValue	原始列index
     * @param newValue	新的列index
     */
    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Recording every change means confirm reports the wheel position even when the user never
        // scrolls other columns.
        dialog.firstIndex = newValue;
    }
}
