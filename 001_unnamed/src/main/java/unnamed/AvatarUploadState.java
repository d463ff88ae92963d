/*
 * Tracks the outcome of one asynchronous submission step for the avatar editor and notifies the
 * activity once a result is set.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.EditAvatarActivity;

public final class AvatarUploadState {
	private EditAvatarActivity activity;
	public boolean succeeded;
	public boolean finished;

	public AvatarUploadState(EditAvatarActivity editAvatarActivity) {
		this.activity = editAvatarActivity;
	}

	/**
	 * Both flags are set before onSubmitComplete runs, so the activity sees the final state.
	 */
	public void setResult(boolean success) {
		finished = true;
		succeeded = success;
		EditAvatarActivity.onSubmitComplete(activity);
	}
}
