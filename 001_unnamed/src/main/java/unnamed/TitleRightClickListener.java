/*
 * Click listener for the right-hand title button that forwards each click to the activity's static
 * performRightClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;

public final class TitleRightClickListener implements View.OnClickListener {
    private AbsTitleRightActivity activity;

    public TitleRightClickListener(AbsTitleRightActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AbsTitleRightActivity.performRightClick(this.activity);
    }

}
