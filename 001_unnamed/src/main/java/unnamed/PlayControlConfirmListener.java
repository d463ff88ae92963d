package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.NewPlayControlFragment;

/**
 * Confirm button of the play-control warning dialog: sends the play-control request of the type
 * the dialog was opened for.
 */
public final class PlayControlConfirmListener implements IndexedClickListener {
	private NewPlayControlFragment fragment;
	private int type;

	public PlayControlConfirmListener(NewPlayControlFragment fragment, int type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public final void onClick(View view, int position) {
		NewPlayControlFragment.accessSendControlRequest(fragment, type);
	}
}
