/*
 * Base for animations between an anchor view and a content view. The constructor registers global
 * layout listeners on both views. prepareAnimation reads each view's visible rectangle in global
 * coordinates, shifts its top up by the status bar height, asks the subclass for the AnimationSet
 * and attaches a TransitionAnimationListener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;

import com.iflytek.xmmusic.activitys.KtvApplication;

public abstract class StatusBarAnimator {
    View anchorView, contentView;
    Rect anchorRect, contentRect;
    int statusBarOffset;
    AnimationSet animation;
    AnimationDoneListener helper;

    // Measures both views in window coordinates without the status bar and builds the animation.
    static void prepareAnimation(StatusBarAnimator animator)
    {
        // getGlobalVisibleRect gives meaningful values only after layout, so this needs both views
        // to have been laid out.
        animator.contentView.getGlobalVisibleRect(animator.contentRect);
        animator.anchorView.getGlobalVisibleRect(animator.anchorRect);
        // Example: a visible top of 300 px under a 75 px status bar becomes 225, while left, right
        // and bottom stay as measured. Each call repeats the reflective height lookup.
        animator.contentRect.top -= getStatusBarHeight();
        animator.anchorRect.top -= getStatusBarHeight();
        // The rectangles are filled before createAnimation runs, so an implementation can read
        // them.
        animator.animation = animator.createAnimation();
        animator.animation.setAnimationListener(new TransitionAnimationListener(animator));
    }

    public StatusBarAnimator(View anchorView, View contentView)
    {
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.anchorRect = new Rect();
        this.contentRect = new Rect();
        this.statusBarOffset = 0;
        ViewTreeObserver vto = this.contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ContentLayoutListener(this));
        vto = anchorView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new AnchorLayoutListener(this));
    }

    public abstract AnimationSet createAnimation();

    private static int getStatusBarHeight()
    {
        int statusBarHeight = 0;
        try
        {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels with the app's resources. Any failure is printed and the
            // height stays 0, so no offset is applied.
            final Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            int height = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
            statusBarHeight = KtvApplication.getInstance().getResources().getDimensionPixelSize(height);
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
