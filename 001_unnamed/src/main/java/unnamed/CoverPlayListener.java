package unnamed;

import com.iflytek.custommv.entity.MvTemplateEntity;
import com.iflytek.custommv.ui.MvSelectRecommendSongActivity;

/**
 * Gives the video view on the song picker the preview URL of the picker's template.
 */
public final class CoverPlayListener implements UrlProvider {
	private MvSelectRecommendSongActivity activity;

	public CoverPlayListener(MvSelectRecommendSongActivity activity) {
		this.activity = activity;
	}

	/**
	 * Null when the picker was opened without a template.
	 */
	@Override
	public final String getUrl() {
		MvTemplateEntity template = MvSelectRecommendSongActivity.getTemplate(activity);
		return template == null ? null : template.getPreviewUrl();
	}
}
