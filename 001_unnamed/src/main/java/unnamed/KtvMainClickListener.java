/*
 * Closes the KTV main activity when the view with id back is clicked; clicks on any other view are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.action.KtvActionMainActivity;

public final class KtvMainClickListener implements View.OnClickListener {
	public KtvMainClickListener(KtvActionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			activity.finish();
			break;
		}
	}

	private KtvActionMainActivity activity;
}
