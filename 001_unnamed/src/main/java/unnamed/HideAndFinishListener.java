/*
 * When an animation ends, it hides the animated view after 50 ms and closes the upload activity
 * through FinishActivityTask at 500 ms, both timed from that moment.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.UploadPicActivity;

public final class HideAndFinishListener implements AnimationDoneListener {
	public HideAndFinishListener(UploadPicActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationDone(View view) {
		UiThreadHelper.postDelayed(50L, new ViewHideTask(view));
		UiThreadHelper.postDelayed(500L, new FinishActivityTask(this));
	}

	final UploadPicActivity activity;
}
