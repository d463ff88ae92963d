/*
 * Supplies the url held by a VideoInitClickListener; that field is final, so the value never
 * changes.
 */
package unnamed;

final class VideoUrlProvider implements UrlProvider {
	private VideoInitClickListener initClick;

	VideoUrlProvider(VideoInitClickListener videoInitClickListener) {
		this.initClick = videoInitClickListener;
	}

	@Override
	public String getUrl() {
		return initClick.url;
	}
}
