package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * While a listener is set and shouldIntercept is false, no fling is handled.
 */
final class SwipeGestureListener implements GestureDetector.OnGestureListener {
	private GestureController owner;

	SwipeGestureListener(GestureController gesturecontroller) {
		owner = gesturecontroller;
	}

	@Override
	public final boolean onDown(MotionEvent motionevent) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		boolean flag = false;
		// vertical flings are ignored; a fast fling to the right triggers onSwipe
		if (owner.listener == null || owner.listener.shouldIntercept()) {
			// Upward fling: start more than 100 px below the end, with vertical velocity above 100
			// px/s.
			if (motionevent != null && motionevent1 != null && motionevent.getY() - motionevent1.getY() > 100F && Math.abs(f1) > 100F)
				return flag;
			// Downward fling: end more than 100 px below the start.
			if (motionevent != null && motionevent1 != null && motionevent1.getY() - motionevent.getY() > 100F && Math.abs(f1) > 100F)
				return flag;
			// Needs over 50 px rightward travel and horizontal speed above 100 px/s; leftward
			// flings return false.
			if (motionevent != null && motionevent1 != null && motionevent1.getX() - motionevent.getX() > 50F && Math.abs(f) > 100F)
				flag = owner.onSwipe();
		}
		return flag;
	}

	@Override
	public final void onLongPress(MotionEvent motionevent) {
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent motionevent) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent motionevent) {
		return false;
	}
}
