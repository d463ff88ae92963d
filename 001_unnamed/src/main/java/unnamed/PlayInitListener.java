package unnamed;

import com.iflytek.custommv.ui.MakeMvActivity;

/**
 * Gives the video view the preview URL of the template currently picked on the make-MV screen.
 */
public final class PlayInitListener implements UrlProvider {
	private MakeMvActivity activity;

	public PlayInitListener(MakeMvActivity activity) {
		this.activity = activity;
	}

	/**
	 * Null until a template has been picked.
	 */
	@Override
	public final String getUrl() {
		return activity.templateEntity == null ? null : activity.templateEntity.getPreviewUrl();
	}
}
