/*
 * Click listener that finishes the activity hosting the given MvTabFrg. The fragment must still be
 * attached when the click arrives.
 */
package unnamed;

import android.view.View;

import com.iflytek.custommv.ui.MvTabFrg;

/**
 * 
 * 点击时关闭Activity的监听器
 * 
 */
public final class FinishActivityClickListener implements View.OnClickListener {

    private MvTabFrg fragment;

    public FinishActivityClickListener(MvTabFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }

}
