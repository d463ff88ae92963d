package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Subclasses decide in onSwipe whether a qualifying swipe is consumed.
 */
public abstract class GestureController {
	private GestureDetector detector;
	public BackInterceptor listener;

	protected abstract boolean onSwipe();

	public GestureController(Activity activity) {
		detector = new GestureDetector(activity, new SwipeGestureListener(this));
	}

	/**
	 * When the first pass consumes the event, it goes through the detector again and that second
	 * result is returned.
	 */
	public final boolean onTouch(MotionEvent motionevent) {
		boolean flag;
		if (detector != null && detector.onTouchEvent(motionevent))
			flag = detector.onTouchEvent(motionevent);
		else
			flag = false;
		return flag;
	}
}
