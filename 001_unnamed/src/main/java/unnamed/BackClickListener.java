/*
 * Click handler that finishes the activity it was built with, unless
 * AbsTitleActivity.hasBackButton reports true for that activity.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public final class BackClickListener implements View.OnClickListener {
    private AbsTitleActivity activity;

    // 点击事件
    public BackClickListener(AbsTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!AbsTitleActivity.hasBackButton(activity)) {
            activity.finish();
        }
    }
}
