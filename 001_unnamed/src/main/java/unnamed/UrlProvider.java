package unnamed;

/**
 * Gives the URL of the video to play.
 */
public interface UrlProvider {
	String getUrl();
}
