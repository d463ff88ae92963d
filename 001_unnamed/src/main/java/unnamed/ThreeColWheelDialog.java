/*
 * Full-width dialog that shows three wheel columns at the bottom of the screen. The constructor
 * reads lists, titles, start indices and a callback from the params object. It gives each column a
 * change listener that writes that column's index field, then binds each list to its wheel.
 * ConfirmClickListener later reads the three index fields and calls the callback. The index fields
 * are package-private so those listeners can write them directly.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import java.util.List;

/**
 * 三列滚轮对话框
 */
public final class ThreeColWheelDialog extends BaseCenterDialog {

    // 三个滚轮
    private ThreeColWheelView wheelPicker;

    // 按钮
    private Button confirmButton;

    // 第一列列数据
    private List<String> firstColumnData;
    // 第二列列数据
    private List<String> secondColumnData;
    // 第三列列数据
    private List<String> thirdColumnData;

    // 顶部标题
    private String title;
    //第二滚轮标题
    private String secondTitle;

    // 选中列下标
    int firstIndex;
    int secondIndex;
    int thirdIndex;

    // 回调
    OnThreeColSelectedListener callback;

    // 供外部按参数创建对话框
    public ThreeColWheelDialog(Context context, ThreeColWheelParams params, byte b) {
        // The byte argument only selects this public overload.
        this(context, params);
    }

    /**
     * 构造函数(初始化dialog屏幕宽度一致，居下显示)
     * @param context
     * @param themeResId
     */
    private ThreeColWheelDialog(Context context, int themeResId) {
        // The theme constructor sets the full-screen width ratio and bottom gravity before any
        // data is bound.
        super(context, themeResId);

        // 屏幕宽度大小
        this.widthRatio = 1.0;
        // 居下显示
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 构造函数
     * @param builder 参数
     */
    private ThreeColWheelDialog(Context context, ThreeColWheelParams builder) {
        // The wheelPicker calls below require the field to be set already. In this class only
        // initView assigns it.
        this(context, R.style.myDialog);
        this.firstColumnData = builder.firstColumn;
        this.secondColumnData = builder.secondColumn;
        this.thirdColumnData = builder.thirdColumn;

        this.title = builder.title;
        this.secondTitle = builder.secondTitle;

        this.firstIndex = builder.firstIndex;
        this.secondIndex = builder.secondIndex;
        this.thirdIndex = builder.thirdIndex;

        this.callback = builder.callback;
        wheelPicker.setTitle(this.title);
        wheelPicker.setSecondTitle(this.secondTitle);

        // Each listener is attached before its column is bound. A change event raised while
        // binding writes into a field that already holds the start index.
        wheelPicker.setOnWheelChangedListener1(new FirstColumnChangeListener(this));
        this.bindColumn(this.firstColumnData, this.firstIndex);

        wheelPicker.setOnWheelChangedListener2(new SecondColumnChangeListener(this));
        this.bindColumn(this.secondColumnData, this.secondIndex);

        wheelPicker.setOnWheelChangedListener3(new ThirdColumnChangeListener(this));
        this.bindColumn(this.thirdColumnData, this.thirdIndex);
    }

    // 绑定一列数据
    private void bindColumn(List<String> columnData, int currentIndex) {
        // The list contents are copied into a new WheelItems, and a null list gives an empty
        // column.
        WheelItems data = new WheelItems();
        if (columnData != null) {
            data.items.addAll(columnData);
        }
        // The wheel is chosen by reference identity, checked from first to third. A list object
        // shared by two columns, or two null columns, always binds the earlier wheel.
        if (firstColumnData == columnData) {
            wheelPicker.setData1(data);
            wheelPicker.setCurrentIndex1(currentIndex);
        } else if(secondColumnData == columnData) {
            wheelPicker.setData2(data);
            wheelPicker.setCurrentIndex2(currentIndex);
        }else if(thirdColumnData == columnData) {
            wheelPicker.setData3(data);
            wheelPicker.setCurrentIndex3(currentIndex);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.three_col_wheel_layout;
    }

    @Override
    protected final void initView(View root) {
        // 滚轮，确定按钮
        wheelPicker = (ThreeColWheelView) root.findViewById(R.id.three_picker);
        confirmButton = (Button) root.findViewById(R.id.wheel_confirm_btn);
        // The listener holds the dialog itself, so it reads the index fields at click time.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }
}
