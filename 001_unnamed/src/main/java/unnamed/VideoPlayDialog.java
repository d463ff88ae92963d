package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.custommv.videoplay.VideoPlayView;

/**
 * Dialog that plays one video. Every show and hide is reported to the LoadingStateListener.
 */
public final class VideoPlayDialog extends Dialog implements
		View.OnClickListener {
	private ImageView coverImage;
	private Context context;
	private View closeView;
	public VideoPlayView videoView;
	private LoadingStateListener playerListener;

	private VideoPlayDialog(Context ownerContext, int theme) {
		super(ownerContext, R.style.video_play_dialog);
		this.context = ownerContext;
		// The screen stays lit while the dialog is up.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video_play);
		this.coverImage = ((ImageView) findViewById(R.id.video_xxx));
		this.closeView = findViewById(R.id.video_play_close);
		this.videoView = ((VideoPlayView) findViewById(R.id.surface_view_player));
		this.videoView
				.setOnVideoPlayErrorListener(new VideoDialogErrorListener(this));
		this.videoView.setZOrderOnTop();
		LinearLayout placeholderLayout = new LinearLayout(ownerContext);
		this.videoView.setSize(placeholderLayout);
		this.coverImage.setOnClickListener(this);
		this.closeView.setOnClickListener(this);
	}

	public VideoPlayDialog(Context ownerContext, LoadingStateListener listener) {
		this(ownerContext, R.style.Dialog_Video_Player);
		this.playerListener = listener;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.video_xxx:
		case R.id.video_play_close:
			dismiss();
			return;
		}
	}

	/**
	 * Playback does not start here. VideoInitClickListener starts it from the network dialog, and
	 * the other choice closes this dialog. showLoading is reported at once either way.
	 */
	public final void playVideo(String videoUrl, String titile) {
		super.show();
		KtvHelper.showNetworkDialog(this.context, new VideoInitClickListener(
				this, videoUrl, titile), new DialogDismissListener(this));
		this.playerListener.showLoading();
	}

	/**
	 * Every dismiss, including one after a player error, reports hideLoading and resets the view.
	 * playerListener must be set, so only the public constructor fits.
	 */
	@Override
	public final void dismiss() {
		super.dismiss();
		this.playerListener.hideLoading();
		this.videoView.reset();
	}
}
