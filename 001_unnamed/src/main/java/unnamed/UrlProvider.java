package unnamed;

/**
 * Gives the URL of the video to play.
 */
interface UrlProvider {
	String getUrl();
}
