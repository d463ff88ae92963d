/*
 * Gesture listener for GestureController that only handles flings. A rightward fling returns the
 * owner's onSwipe result. Vertical flings, and every other gesture, return false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener implements GestureDetector.OnGestureListener {
	private GestureController owner;

	SwipeGestureListener(GestureController controller) {
		owner = controller;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
		boolean swiped = false;
		// vertical flings are ignored; a fast fling to the right triggers onSwipe
		if (owner.listener == null || owner.listener.shouldIntercept()) {
			// An up or down move of more than 100 with vertical speed above 100 returns false
			// before the horizontal check.
			if (startEvent != null && endEvent != null && startEvent.getY() - endEvent.getY() > 100F && Math.abs(velocityY) > 100F)
				return swiped;
			if (startEvent != null && endEvent != null && endEvent.getY() - startEvent.getY() > 100F && Math.abs(velocityY) > 100F)
				return swiped;
			// For example, a move of 60 to the right at velocityX 150 calls onSwipe. A leftward
			// move never does.
			if (startEvent != null && endEvent != null && endEvent.getX() - startEvent.getX() > 50F && Math.abs(velocityX) > 100F)
				swiped = owner.onSwipe();
		}
		return swiped;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
	}

	@Override
	public final boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent event) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
}
