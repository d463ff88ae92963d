package unnamed;

import android.view.View;

final class ViewHideTask implements Runnable {
	ViewHideTask(View view) {
		this.view = view;
	}

	public final void run() {
		// The animation is cleared once the view is hidden.
		view.setVisibility(View.GONE);
		view.clearAnimation();
	}

	private View view;
}
