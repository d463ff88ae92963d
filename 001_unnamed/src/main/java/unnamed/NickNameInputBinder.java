/*
 * Connects a nickname input view to InputNickNameActivity: submitting hands the name and stored
 * user to the activity's presenter.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.invitecode.InputNickNameActivity;

public final class NickNameInputBinder implements NickNameInputCallback {
	public NickNameInputBinder(InputNickNameActivity activity, View visibleView, View hiddenView) {
		this.activity = activity;
		this.visibleView = visibleView;
		this.hiddenView = hiddenView;
	}

	private InputNickNameActivity activity;
	private View visibleView;
	private View hiddenView;

	@Override
	public void onSubmit(String pNickName) {
		InputNickNameActivity.getPresenter(activity).submitNickName(pNickName, InputNickNameActivity.getUserInfo(activity));
	}

	@Override
	public void onShow() {
		visibleView.setVisibility(View.VISIBLE);
		// After the visible view appears, the hidden view is passed to the activity to bind.
		InputNickNameActivity.bindViews(activity, hiddenView);
	}

}
