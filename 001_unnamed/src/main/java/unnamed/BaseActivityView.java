/*
 * Base for view wrappers: the constructor inflates the given layout without a parent and hands the
 * result to initView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.base.BaseFragmentActivity;

public abstract class BaseActivityView {
    public BaseFragmentActivity activity;
    
    public View view;

    public BaseActivityView(BaseFragmentActivity baseActivity, int viewId) {
        activity = baseActivity;
        view = LayoutInflater.from(activity).inflate(viewId, null);
        // initView runs inside the base constructor, before the subclass field initialisers have
        // run.
        initView(view);
    }

   
    protected abstract void initView(View view);
}
