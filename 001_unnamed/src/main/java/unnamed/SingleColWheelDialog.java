/*
 * Bottom-anchored dialog showing one wheel of strings with a confirm button; the builder supplies
 * items, title, starting index and listener, the wheel change listener keeps selectedIndex
 * current, and confirm reports it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.iflytek.xmmusic.ktv.reserve.SingleColWheelView;

import java.util.List;

public final class SingleColWheelDialog extends BaseCenterDialog {

    SingleColWheelDialog(Context context2,
            SingleColWheelDialogBuilder builder) {
        // wheel is assigned only in initView, so it must already be set when the chained
        // constructor returns for the lines below to work.
        this(context2, R.style.BaseCustomDialog);
        items = builder.items;
        title = builder.title;
        selectedIndex = builder.selectedIndex;
        listener = builder.listener;
        wheel.setTitle(title);
        WheelItems itemData = new WheelItems();
        // Items are copied into a new WheelItems, so later changes to the builder's list do not
        // reach the wheel; a null list throws NullPointerException.
        for (String itemText : items) {
            itemData.items.add(itemText);
        }
        wheel.setOnWheelChangedListener(new DialogWheelChangeListener(this));
        wheel.setData(itemData);
        wheel.setCurrentIndex(selectedIndex);
    }

    private SingleColWheelDialog(Context context2, int resourceId) {
        super(context2, R.style.BaseCustomDialog);
        widthRatio = 1.0D;
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_single_col_wheel;
    }

    @Override
    protected final void initView(View contentView) {
        wheel = (SingleColWheelView)contentView.findViewById(R.id.wheel);
        confirmButton = (Button)contentView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new DialogConfirmClickListener(this));
    }

    int selectedIndex;
    IndexSelectedListener listener;
    private List<String> items;
    private String title;
    private SingleColWheelView wheel;
    private Button confirmButton;
}
