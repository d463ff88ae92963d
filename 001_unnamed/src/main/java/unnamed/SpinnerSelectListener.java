/*
 * Switches the main fragment's page when the spinner selection changes; clearing the selection
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.ui.main.NewMainFrg;

/**
 * 
 * spinner选择监听，切换显示的页面
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    private NewMainFrg fragment;

    public SpinnerSelectListener(NewMainFrg newMainFrg) {
        this.fragment = newMainFrg;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedView, int itemPosition,
            long id) {
        // Pages are numbered from 1, so spinner position 0 shows page 1.
        NewMainFrg.showPage(this.fragment, itemPosition + 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
}
