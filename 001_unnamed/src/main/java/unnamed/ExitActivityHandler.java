/*
 * Finishes the wrapped activity when the GestureController base reports a swipe, requesting the
 * platform slide-in-left and slide-out-right animations for that exit.
 */
package unnamed;

import android.app.Activity;

/**
 * 关闭Activity并播放退出动画
 */
public final class ExitActivityHandler extends GestureController
{
	private Activity activity;

	public ExitActivityHandler(Activity activity)
	{
		super(activity);
		this.activity = activity;
	}

	@Override
	protected final boolean onSwipe()
	{
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		activity.finish();
		return true;
	}

}
