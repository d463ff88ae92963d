/*
 * Wraps a GestureDetector whose listener calls onSwipe on subclasses. onTouch forwards each event
 * and returns the detector's result.
 */
package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureController {
	private GestureDetector detector;
	/**
	 * When this is null, flings are always checked; otherwise shouldIntercept decides.
	 */
	public BackInterceptor listener;

	protected abstract boolean onSwipe();

	public GestureController(Activity activity) {
		detector = new GestureDetector(activity, new SwipeGestureListener(this));
	}

	/**
	 * Returns true when the detector consumes the event.
	 */
	public final boolean onTouch(MotionEvent motionevent) {
		boolean flag;
		if (detector != null && detector.onTouchEvent(motionevent))
			flag = true;
		else
			flag = false;
		return flag;
	}
}
