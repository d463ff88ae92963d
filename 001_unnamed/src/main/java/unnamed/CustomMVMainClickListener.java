package unnamed;

import android.view.View;

import com.iflytek.ui.custommv.CustomMVMainActivity;

/**
 * A click on any view this is attached to reloads the MV list.
 */
public final class CustomMVMainClickListener implements View.OnClickListener {
    private CustomMVMainActivity activity;

    public CustomMVMainClickListener(CustomMVMainActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View view) {
        CustomMVMainActivity.reloadMvList(this.activity);
    }
}
