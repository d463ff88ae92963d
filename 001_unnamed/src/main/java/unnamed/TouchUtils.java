package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Slide gestures of the room chat page: a picture follows the finger sideways, and a slide longer
 * than a quarter of the strip runs the strip's action.
 */
final class TouchUtils {
    /** Raw x of the finger when the current gesture went down. */
    private static float downX;

    private TouchUtils() {
    }

    /**
     * Returns true while a gesture on the strip is handled here.
     */
    static boolean handleSlideTouch(View slideView, View pictureView, MotionEvent event, ChatMenuAction action) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getRawX();
            return true;
        case MotionEvent.ACTION_MOVE:
            float offset = event.getRawX() - downX;
            // The picture stays inside the strip.
            float max = slideView.getWidth() - pictureView.getWidth();
            if (max < 0) {
                max = 0;
            }
            pictureView.setTranslationX(Math.max(-max, Math.min(max, offset)));
            return true;
        case MotionEvent.ACTION_UP:
            float distance = Math.abs(event.getRawX() - downX);
            pictureView.setTranslationX(0);
            if (distance > slideView.getWidth() / 4f && action != null) {
                action.onAction();
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            pictureView.setTranslationX(0);
            return true;
        default:
            return false;
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    static void resetView(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
