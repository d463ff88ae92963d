/*
 * Reload button handler for the mall screen; each click hands the stored activity to the static
 * MallActivity.reload.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.mall.MallActivity;

public final class MallClickListener implements View.OnClickListener {

    private MallActivity activity;

    public MallClickListener(MallActivity mallActivity) {
        super();
        activity = mallActivity;
    }

    @Override
    public final void onClick(View v) {
        MallActivity.reload(activity);
    }

}
