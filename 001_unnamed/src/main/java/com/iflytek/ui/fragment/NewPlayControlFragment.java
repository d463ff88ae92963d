/*
 * Builds the room's playback control panel. initContentView wires eleven buttons to onClick and
 * scales their spacing to the screen. onClick turns each button's numeric string tag into an
 * action. Most tags go straight to sendControlRequest, which posts a signed "playControl" request
 * for the current room and hands the reply to ControlResponseListener. Tags 1 and 9 pass through a
 * confirmation dialog first, tag -1 sends a CallKtvServiceRequest whose result goes to
 * PlayQueueCallback, and tag 10 opens room settings. The static access methods let those separate
 * listener classes reach the private dialog, views and layout listener.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;

import unnamed.AppUtils;
import unnamed.CallKtvServiceRequest;
import unnamed.PlayControlConfirmListener;
import unnamed.ControlResponseListener;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LayoutListener;
import unnamed.LoadingDialog;
import unnamed.PlayQueueCallback;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

/**
 * 播控界面
 * 
 */
public class NewPlayControlFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Container whose left and right padding is set to scaleDp(22) in initContentView.
	 */
	private View headerView;
	/**
	 * Status view made visible whenever a control or service-call request starts; listener classes
	 * reach it through accessProgressView.
	 */
	private View progressView;
	private View controlBar;
	private View micButton;
	private View stopButton;
	private View pauseButton;
	private View leftIcon, volumeUpButton, volumeDownButton, leftPadIcon;
	private View nextButton, prevButton;
	private View rightIcon, rightPadIcon;

	private ImageView coverImage;

	/**
	 * A single callback instance handles the reply to every playControl request this fragment
	 * sends.
	 */
	private HttpResultCallback requestCallback = new ControlResponseListener(this);
	/**
	 * Created here but not attached anywhere in this class; other code obtains it through
	 * accessLayoutListener.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutListener(this);
	/**
	 * Null until the first sendControlRequest builds it, so callers of accessLoadingDialog must be
	 * ready for null.
	 */
	private LoadingDialog loadingDialog;

	// accessors used by the listener classes
	public static LoadingDialog accessLoadingDialog(NewPlayControlFragment fragment) {
		return fragment.loadingDialog;
	}

	/**
	 * Exposes the private sendControlRequest to the listener classes; this path skips the
	 * fast-click and room checks that onClick performs.
	 */
	public static void accessSendControlRequest(NewPlayControlFragment fragment, int type) {
		fragment.sendControlRequest(type);
	}

	public static View accessProgressView(NewPlayControlFragment fragment) {
		return fragment.progressView;
	}

	public static ImageView accessCoverImage(NewPlayControlFragment fragment) {
		return fragment.coverImage;
	}

	/**
	 * The fragment argument is ignored, so every instance gets the same screen ratio.
	 */
	public static float accessScreenScale(NewPlayControlFragment fragment) {
		return getScreenScale();
	}

	public static ViewTreeObserver.OnGlobalLayoutListener accessLayoutListener(NewPlayControlFragment fragment) {
		return fragment.layoutListener;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.play_control;
	}

	@Override
	public final void initContentView(View contentView, LayoutInflater inflater) {
		// Each of these views needs a numeric string tag, because onClick parses it with
		// Integer.valueOf; a null or non-numeric tag makes that call throw.
		contentView.findViewById(R.id.reSing).setOnClickListener(this);
		contentView.findViewById(R.id.silence).setOnClickListener(this);
		contentView.findViewById(R.id.playStop).setOnClickListener(this);
		contentView.findViewById(R.id.yuanBan).setOnClickListener(this);
		contentView.findViewById(R.id.microphoneDown).setOnClickListener(this);
		contentView.findViewById(R.id.microphoneUp).setOnClickListener(this);
		contentView.findViewById(R.id.banyinDown).setOnClickListener(this);
		contentView.findViewById(R.id.banyinUp).setOnClickListener(this);
		contentView.findViewById(R.id.switchSong).setOnClickListener(this);
		contentView.findViewById(R.id.serve).setOnClickListener(this);
		contentView.findViewById(R.id.subject).setOnClickListener(this);

		headerView = contentView.findViewById(R.id.controlBg);
		progressView = contentView.findViewById(R.id.control_status);
		controlBar = contentView.findViewById(R.id.secRow);
		contentView.findViewById(R.id.thirdRow);
		micButton = contentView.findViewById(R.id.silence);
		stopButton = contentView.findViewById(R.id.playStop);
		pauseButton = contentView.findViewById(R.id.yuanBan);

		leftIcon = contentView.findViewById(R.id.microphoneView);

		volumeUpButton = contentView.findViewById(R.id.microphoneDown);
		volumeDownButton = contentView.findViewById(R.id.microphoneUp);

		leftPadIcon = contentView.findViewById(R.id.banyinView);

		nextButton = contentView.findViewById(R.id.banyinDown);
		prevButton = contentView.findViewById(R.id.banyinUp);

		rightIcon = contentView.findViewById(R.id.microphoneViewBg);
		rightPadIcon = contentView.findViewById(R.id.banyinViewBg);
		coverImage = ((ImageView) contentView.findViewById(R.id.switchSong));
		contentView.findViewById(R.id.serve);

		// Every spacing below goes through scaleDp, so the margins and paddings follow the
		// screen's width-to-height ratio.
		int padding = scaleDp(22);
		headerView.setPadding(padding, 0, padding, 0);

		// These casts require each button's parent to be a LinearLayout; any other parent type
		// would throw ClassCastException.
		int x = scaleDp(8);
		((LinearLayout.LayoutParams) micButton.getLayoutParams()).setMargins(x,
				0, 0, 0);
		((LinearLayout.LayoutParams) stopButton.getLayoutParams()).setMargins(
				x, 0, 0, 0);
		((LinearLayout.LayoutParams) pauseButton.getLayoutParams()).setMargins(
				x, 0, 0, 0);

		int iconPadding = scaleDp(7);
		leftIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		leftPadIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		// Only half of the 8-unit spacing is used here, rounded down by integer division: x = 11
		// gives 5 on each side.
		rightIcon.setPadding(0, 0, x / 2, 0);
		rightPadIcon.setPadding(x / 2, 0, 0, 0);

		// x is reused for the 10-unit spacing; the first button of each pair gets a right margin
		// and the second a left margin, which pushes the pair apart.
		x = scaleDp(10);
		((LinearLayout.LayoutParams) volumeUpButton.getLayoutParams())
				.setMargins(0, 0, x, 0);
		((LinearLayout.LayoutParams) volumeDownButton.getLayoutParams())
				.setMargins(x, 0, 0, 0);

		((LinearLayout.LayoutParams) nextButton.getLayoutParams()).setMargins(
				0, 0, x, 0);
		((LinearLayout.LayoutParams) prevButton.getLayoutParams()).setMargins(
				x, 0, 0, 0);

		// Gives the second control row a scaled top margin.
		x = scaleDp(23);
		((LinearLayout.LayoutParams) controlBar.getLayoutParams()).setMargins(
				0, x, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before anything else, including the room check.
		if (DateUtils.isFastClick())
			return;

		// Without a current room, every tag is refused and a logout dialog is shown instead.
		if (!UserSession.hasRoom()) {
			KtvHelper.showLogoutDialog(activity);
			return;
		}
		// The default branch parses the tag again; for example, a tag of "3" sends type 3 with
		// value 1.
		switch (Integer.valueOf((String) v.getTag())) {
		case 10:
			KtvRoomSettingFragmentActivity.start((Activity) activity);
			return;

		case 1:
			// Tags 1 and 9 only send after the user confirms. PlayControlConfirmListener carries the type
			// through to sendControlRequest.
			showConfirmDialog(R.string.play_control_confirm_type1, 1);
			return;

		case -1:
			// The status view is shown before the asynchronous call starts; PlayQueueCallback
			// receives the result.
			progressView.setVisibility(View.VISIBLE);
			AppUtils.resolveCall(new CallKtvServiceRequest()).executeAsync(
					new PlayQueueCallback(this));
			return;

		case 9:
			showConfirmDialog(R.string.play_control_confirm_type9, 9);
			return;

		default: {
			int type = Integer.valueOf((String) v.getTag());
			sendControlRequest(type);
			break;
		}
		}
	}

	/**
	 * warningText is a string resource id, resolved here together with the shared title and button
	 * labels.
	 */
	private void showConfirmDialog(int warningText, final int type) {
		KtvHelper.showDialogFull(getActivity(), getString(warningText),
				getString(R.string.dialog_title_confirm), getString(R.string.dialog_ok_button),
				getString(R.string.dialog_cancel_button), new PlayControlConfirmListener(this, type),
				null);
	}

	private void sendControlRequest(int type) {
		// The dialog is built once and kept for later calls; this method prepares it but never
		// shows it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.setMessage(getString(R.string.progress_please_wait));
		}

		SignedRequest qb = new SignedRequest("playControl");
		// Room codes are added only when a room exists; onClick has already checked this, but the
		// accessor path has not.
		if (UserSession.hasRoom()) {
			qb.putString("ktvCode", UserSession.currentRoom.ktvCode);
			qb.putString("roomCode", UserSession.currentRoom.roomCode);
		}
		qb.putInt("type", type);
		// value is always 1, so the action is chosen by type alone.
		qb.putInt("value", 1);
		progressView.setVisibility(View.VISIBLE);

		AppServerClient.send(qb, requestCallback);
	}

	// converts dp to px, scaled by half of the screen ratio
	private int scaleDp(int n) {
		// Example: if dpToPx returns 44 px and the scale is 1.0, the result is ceil(44 * 0.5) =
		// 22. Because of ceil, any positive product gives at least 1 px.
		return (int) Math.ceil(DensityUtils.dpToPx(activity, n)
				* (getScreenScale() / 2.0f));
	}

	private static float getScreenScale() {
		return DateUtils.getScreenWidth() / DateUtils.getScreenHeight();
	}

	@Override
	protected final String getPageName() {
		return "播控界面";
	}
}
