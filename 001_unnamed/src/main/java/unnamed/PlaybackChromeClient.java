/*
 * Chrome client for the cover playback web view that keeps its parent class's video handling and
 * mirrors page load progress onto the activity's progress bar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.iflytek.mycover.playback.CoverPlaybackActivity;
import com.torbevo.kalaok.views.VideoEnabledWebView;

/**
 * 这个Class扩展自{@link VideoWebChromeClient}, 并把网页的加载进度同步到页面的进度条上
 */
public final class PlaybackChromeClient extends VideoWebChromeClient {
	
	private CoverPlaybackActivity activity;
	
	public PlaybackChromeClient(CoverPlaybackActivity activity, View normalView, ViewGroup fullscreenContainer, View videoLoadingProgressView, VideoEnabledWebView webView){
		super(normalView, fullscreenContainer, videoLoadingProgressView, webView);
		this.activity = activity;
	}
	
	@Override
	public final void onProgressChanged(WebView webView, int progress){
		// The superclass runs first so its own progress handling still happens; progress is the
		// WebView value from 0 to 100.
		super.onProgressChanged(webView, progress);
		CoverPlaybackActivity.getProgressBar(activity).setProgress(progress);
	}

}
