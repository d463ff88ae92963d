/*
 * When clicked, plays a stored url and title in a stored VideoPlayView through the static
 * VideoPlayView.playVideo; the clicked view and item position are ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.custommv.videoplay.VideoPlayView;

public final class VideoStartClickListener implements
		IndexedClickListener {
	private VideoPlayView videoView;
	private String url;
	private String title;

	public VideoStartClickListener(VideoPlayView videoPlayView, String url,
			String titile) {
		this.videoView = videoPlayView;
		this.url = url;
		this.title = titile;
	}

	@Override
	public final void onClick(View view, int itemPosition) {
		VideoPlayView.playVideo(this.videoView, this.url, this.title);
	}
}
