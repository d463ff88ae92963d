/*
 * Counterpart of AnchorLayoutListener for the content view. After its first layout it removes
 * itself and increments the shared counter, and it starts preparation when the anchor side has
 * counted too.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private StatusBarAnimator owner;

    ContentLayoutListener(StatusBarAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            // Platform versions before removeOnGlobalLayoutListener existed throw
            // NoSuchMethodError here, so the older method name is used.
            owner.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (NoSuchMethodError e) {
            owner.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // Counter shared with AnchorLayoutListener. Whichever layout arrives second triggers
        // prepareAnimation.
        ++owner.statusBarOffset;

        if (owner.statusBarOffset >= 2) {
            StatusBarAnimator.prepareAnimation(owner);
        }
    }
}
