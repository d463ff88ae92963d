/*
 * Base for centred dialogs. The constructor inflates the subclass layout and calls initView.
 * onCreate later sets that view as the content, applies outside-touch cancelling and sets the
 * window width to a share of the screen width.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕居中对话框的抽象基类
 */
public abstract class BaseCenterDialog extends Dialog {

    public View contentView;

    public Context context;

    /** 手指触屏时推出对话框 */
    public boolean canceledOnOutsideTouch = true;

    /** 对话框占屏幕宽度的百分比 */
    public double widthRatio = 0.76;

    /**
     * 
     * @param context2 ui上下文
     * @param theme 对话框主题
     */
    public BaseCenterDialog(Context context2, int theme) {
        super(context2, theme);
        this.context = context2;
        // getLayoutId and initView are called from this constructor, so subclass fields are not
        // yet initialised when they run.
        contentView = LayoutInflater.from(context2).inflate(getLayoutId(), null);
        // 子类执行可能触发的子类的initView
        initView(contentView);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // The two public fields are read here, so changes made after construction and before the
        // dialog is first shown still take effect.
        setCanceledOnTouchOutside(canceledOnOutsideTouch);
        adjustWindowWidth();
    }

    /**
     * 设置窗口宽度
     */
    protected void adjustWindowWidth() {
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = KtvHelper.percentOfScreenWidth(widthRatio);
        getWindow().setAttributes(layoutParams);
    }
}
