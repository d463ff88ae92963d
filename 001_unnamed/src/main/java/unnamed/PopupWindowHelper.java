/*
 * Holds the state for a popup. The constructor sets the activity, the anchor view and the colour
 * listener, and leaves the popup window, the gravity and the colour panel at their defaults.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.iflytek.ui.base.BaseFragmentActivity;

public final class PopupWindowHelper {
    public BaseFragmentActivity activity;
    public PopupWindow popupWindow;
    public View anchorView;
    public int gravity;
    ColorSelectListener listener;
    BarrageColorPanel controller;

    public PopupWindowHelper(BaseFragmentActivity context, View anchorView, ColorSelectListener listener) {
        this.activity = context;
        this.anchorView = anchorView;
        this.listener = listener;
    }
}
