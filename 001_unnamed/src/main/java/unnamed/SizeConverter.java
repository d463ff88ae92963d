package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Turns a share of the screen width into pixels.
 */
public final class SizeConverter {
	private SizeConverter() {
	}

	/**
	 * Truncated: a ratio of 0.5 on a 1080px wide screen gives 540.
	 */
	public static int convert(float widthRatio) {
		int screenWidth = KtvApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
		return (int) (screenWidth * widthRatio);
	}
}
