/*
 * Supplies one fixed video address; the activity passed to the constructor is not kept.
 */
package unnamed;

import com.iflytek.custommv.videoplay.VideoPlayActivity;

public final class DefaultVideoUrlProvider implements
		UrlProvider {
	public DefaultVideoUrlProvider(VideoPlayActivity playActivity) {
	}

	@Override
	public final String getUrl() {
		return "http://203.0.113.10/images/1.3gp";
	}
}
