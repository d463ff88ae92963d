/*
 * Reacts to the input view's panel and recording events by toggling the input bar and the
 * recording view, then passes each event on to the presenter's soundListener when it is set.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;

final class ChatSoundCallback implements FaceCallback {
	private ChatPresenter presenter;

	ChatSoundCallback(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onShow() {
		this.presenter.chatView.inputBar.setVisibility(View.GONE);
		if (this.presenter.soundListener != null) {
			this.presenter.soundListener.onShow();
		}
	}

	@Override
	public void onHide() {
		// Toggles the bar: a visible bar becomes GONE, any other state becomes VISIBLE.
		if (this.presenter.chatView.inputBar.getVisibility() != View.VISIBLE) {
			this.presenter.chatView.inputBar.setVisibility(View.VISIBLE);
		} else {
			this.presenter.chatView.inputBar.setVisibility(View.GONE);
		}
		if (this.presenter.soundListener != null) {
			this.presenter.soundListener.onHide();
		}
	}

	@Override
	public void onClear() {
		// presenter.soundView must be non-null here; a RecordListener is attached before the
		// recording view is shown.
		this.presenter.soundView.setIRecordTimeoutListener(new RecordListener(presenter));
		this.presenter.soundView.setVisibility(View.VISIBLE);
		if (this.presenter.soundListener != null) {
			this.presenter.soundListener.onClear();
		}
	}

	@Override
	public void onRefresh() {
		this.presenter.soundView.setVisibility(View.GONE);
		if (this.presenter.soundListener != null) {
			SendSoundView soundView = this.presenter.soundView;
			// only recordings that lasted at least two units are forwarded
			if (!(soundView.recorder.defaultSeconds - soundView.elapsedSeconds < 2)) {
				this.presenter.soundListener.onRefresh();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Unlike onRefresh, this forwards without a duration check.
		this.presenter.soundView.setVisibility(View.GONE);
		if (this.presenter.soundListener != null) {
			this.presenter.soundListener.onDestroy();
		}
	}

	@Override
	public void onSelect(int type) {
		if (this.presenter.soundListener != null) {
			this.presenter.soundListener.onSelect(type);
		}
	}

}
