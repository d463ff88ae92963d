package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 弹出三列滚轮器参数封装
 */
public final class ThreeColWheelParams {

    // 第一列列数据
    List<String> firstColumn;
    // 第二列列数据
    List<String> secondColumn;
    // 第三列列数据
    List<String> thirdColumn;

    // 对话框标题
    String title;
    String secondTitle;

    // 选中列下标
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;

    // 回调函数
    OnThreeColSelectedListener callback;

    // 上下文
    public Context context;
    /**
     * 构造函数
     * @param c 上下文
     */
    public ThreeColWheelParams(Context c) {
        // The column lists, titles and callback are package fields, so only code in this package
        // can fill them.
        this.context = c;
    }

}
