/*
 * Confirm-button handler for ThreeColWheelDialog: reports the three selected indices, then closes
 * the dialog.
 */
package unnamed;

import android.view.View;

/**
 * 三列滚轮器确定按钮监听
 */
final class ConfirmClickListener implements View.OnClickListener {

    // 对话框
    private ThreeColWheelDialog dialog;

    /**
     * 构造函数
     * @param d 对话框
     */
    ConfirmClickListener(ThreeColWheelDialog d) {
        this.dialog = d;
    }

    /**
     * 点击完成，回调，关闭对话框
     * @param v the view
     */
    @Override
    public final void onClick(View v) {
        // The callback is optional; with none set, the button only dismisses. The indices are
        // whatever the column change listeners last wrote.
        if(dialog.callback != null) {
            dialog.callback.onSelected(dialog.firstIndex, dialog.secondIndex, dialog.thirdIndex);
        }
        dialog.dismiss();
    }
}
