/*
 * Loading-state listener for an MV template list fragment that mirrors loading onto the host
 * activity's right button. showLoading makes the button visible and hideLoading hides it. Both do
 * nothing when the fragment has no activity or its activity is not an MVActivity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.custommv.ui.MvTemplateListFrg;

/**
 * 
 * MV模板列表数据加载状态监听器<br>
 * 控制右侧按钮的显示隐藏
 * 
 */
public final class MvTemplateListListener implements LoadingStateListener {

    private MvTemplateListFrg fragment;

    public MvTemplateListListener(MvTemplateListFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MVActivity) {
            MVActivity mvActivity = (MVActivity) activity;
            mvActivity.setRightButtonVisible(true);
        }
    }

    @Override
    public void hideLoading() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MVActivity) {
            MVActivity mvActivity = (MVActivity) activity;
            mvActivity.setRightButtonVisible(false);
        }
    }

}
