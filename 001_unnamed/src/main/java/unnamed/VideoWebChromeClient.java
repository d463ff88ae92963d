/*
 * Full-screen switching works in pairs: onShowCustomView stores the page's container and callback,
 * and onHideCustomView undoes the same steps and clears them. When the focused child is a
 * VideoView, this client listens to its player, so preparing hides the loading view and completion
 * leaves full screen. isVideoFullscreen guards the hide, so a repeated hide does nothing.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.torbevo.kalaok.views.VideoEnabledWebView;

/**
 * Lets a web page's video go full screen: the page's custom view is put into the video container
 * while the normal layout is hidden, and fullScreenController is told about each switch.
 */
public class VideoWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	/**
	 * May stay null; each switch checks it before calling.
	 */
	public FullScreenListener fullScreenController;

	public boolean isVideoFullscreen = false;

	protected VideoEnabledWebView webView;

	private View normalView;
	private ViewGroup fullscreenContainer;
	private View videoLoadingProgressView;

	private FrameLayout videoViewContainer;
	private CustomViewCallback videoViewCallback;

	public VideoWebChromeClient(View normalView, ViewGroup fullscreenContainer, View videoLoadingProgressView,
			VideoEnabledWebView webView) {
		this.normalView = normalView;
		this.fullscreenContainer = fullscreenContainer;
		this.videoLoadingProgressView = videoLoadingProgressView;
		this.webView = webView;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A view that is not a FrameLayout is ignored, which leaves the page's callback uncalled
		// and the flag false.
		if (!(view instanceof FrameLayout)) {
			return;
		}
		FrameLayout frameLayout = (FrameLayout) view;
		// The focused child is checked below for a VideoView whose player events this client then
		// handles.
		View focusedChild = frameLayout.getFocusedChild();

		isVideoFullscreen = true;
		videoViewContainer = frameLayout;
		videoViewCallback = callback;

		// The normal layout is hidden and the page's video view fills the container.
		normalView.setVisibility(View.INVISIBLE);
		fullscreenContainer.addView(videoViewContainer, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		fullscreenContainer.setVisibility(View.VISIBLE);

		// Without a VideoView no player listeners are set, so onPrepared never hides the loading
		// view and the end of playback does not leave full screen by itself.
		if (focusedChild instanceof VideoView) {
			VideoView videoView = (VideoView) focusedChild;
			videoView.setOnPreparedListener(this);
			videoView.setOnCompletionListener(this);
			videoView.setOnErrorListener(this);
		}

		if (fullScreenController != null) {
			fullScreenController.setFullScreen(true);
		}
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// The requested orientation is ignored, and both overloads take the same path.
		onShowCustomView(view, callback);
	}

	@Override
	public void onHideCustomView() {
		// Returns early when not in full screen, so onCompletion after a manual hide does not
		// remove the view or notify a second time.
		if (!isVideoFullscreen) {
			return;
		}
		fullscreenContainer.setVisibility(View.INVISIBLE);
		fullscreenContainer.removeView(videoViewContainer);
		normalView.setVisibility(View.VISIBLE);

		if (videoViewCallback != null) {
			// Tells the WebView that its custom view has been hidden.
			videoViewCallback.onCustomViewHidden();
		}

		isVideoFullscreen = false;
		videoViewContainer = null;
		videoViewCallback = null;

		if (fullScreenController != null) {
			fullScreenController.setFullScreen(false);
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public View getVideoLoadingProgressView() {
		if (videoLoadingProgressView != null) {
			// The view is made visible each time it is requested, and onPrepared hides it again
			// with GONE.
			videoLoadingProgressView.setVisibility(View.VISIBLE);
			return videoLoadingProgressView;
		}
		return super.getVideoLoadingProgressView();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (videoLoadingProgressView != null) {
			videoLoadingProgressView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		onHideCustomView();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// false lets onCompletion run, which leaves full screen.
		return false;
	}
}
