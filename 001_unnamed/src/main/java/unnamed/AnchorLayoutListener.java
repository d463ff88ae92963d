package unnamed;

import android.view.ViewTreeObserver;

final class AnchorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private StatusBarAnimator owner;

    AnchorLayoutListener(StatusBarAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            // Platform versions from before removeOnGlobalLayoutListener existed throw
            // NoSuchMethodError, so the older removeGlobalOnLayoutListener name is used there.
            owner.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        catch (NoSuchMethodError e) {
            owner.anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // Counter shared with ContentLayoutListener. Whichever layout arrives second triggers
        // prepareAnimation.
        owner.statusBarOffset++;
        if (owner.statusBarOffset >= 2) {
            StatusBarAnimator.prepareAnimation(owner);
        }
    }
}
