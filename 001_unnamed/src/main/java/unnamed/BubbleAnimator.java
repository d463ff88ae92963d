/*
 * Places a bubble image over a tapped view and animates it in two stages toward an anchor button
 * in the host window. create replaces the static instance with a new animator. showAt measures
 * both views on screen, moves the bubble over the tapped view through layout margins, then starts
 * a short scale-and-lift animation whose listener receives this animator. prepareSlideAnimation
 * builds the second stage from fields that showAt sets, namely anchorY, targetY, deltaX and
 * deltaY, so it depends on showAt having run first.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class BubbleAnimator
{
    protected ImageView        bubbleView;
    private AnimationSet     clickAnimationSet;
    int                      deltaX            = 0;
    int                      deltaY            = 0;
    private int              anchorX;
    int                      anchorY;
    private int              targetX;
    int                      targetY;
    /**
     * A lift of 25 dp is subtracted from both the target and anchor positions, so the bubble sits
     * above each view's center.
     */
    private int              verticalOffset    = DensityUtils.dpToPx(KtvApplication.getInstance(),
                                                       25.0f);

    private int              shortDuration     = 400;
    int                      slideDuration     = 700;
    private boolean          anchorFound       = false;
    private HomeFragmentActivity    hostActivity;
    private int              anchorWidth, anchorHeight;
    private int              screenHeight;
    boolean                  animating         = false;

    AnimationSet             animationSet;
    /**
     * Screen position of the anchor button. It is filled only while null, so it stays at the first
     * position measured for this instance.
     */
    private int[]            anchorLocation; 
    private static BubbleAnimator instance = null;
    
    private BubbleAnimator(Activity host)
    {
        DateUtils.init();
        screenHeight = DateUtils.getScreenHeight();
        bubbleView = (ImageView) host.getWindow().getDecorView()
                .findViewById(R.id.guessgame_bubble);
        // Negative, so the pop stage moves the bubble up by 60 dp.
        deltaY = -DensityUtils.dpToPx(host, 60.0f);

        if (host instanceof HomeFragmentActivity)
            this.hostActivity = (HomeFragmentActivity) host;
    }

    public static BubbleAnimator create(Activity host)
    {
    	instance = new BubbleAnimator(host);
        return instance;
    }

    // Builds the animation that shrinks the bubble and moves it on toward the anchor
    static void prepareSlideAnimation(BubbleAnimator animator)
    {
        // Example: with anchorY 1000, targetY 400, deltaY -180 and a bubble height of 60, endY is
        // 1000 - 400 + 180 - 30 = 750.
        int endY = animator.anchorY - animator.targetY - animator.deltaY
                - animator.bubbleView.getHeight() / 2;

        animator.animationSet = new AnimationSet(true);
        // Starts at 1.2, the scale at which the click stage ends, and shrinks to half size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 0.5f, 1.2f, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(animator.slideDuration);
        animator.animationSet.addAnimation(scaleAnimation);
        // X runs from deltaX to 2 * deltaX, which is about anchorX - targetX. For example, with
        // targetX 100 and anchorX 300, deltaX is 100, and the bubble slides from 100 to 200
        // relative to its layout position, which ends at x 300.
        TranslateAnimation translateAnimation = new TranslateAnimation(animator.deltaX,
                animator.deltaX * 2, animator.deltaY, endY);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(animator.slideDuration);
        animator.animationSet.addAnimation(translateAnimation);
        animator.animationSet.setFillAfter(true);
        animator.animationSet.setAnimationListener(new BubbleSlideAnimationListener(animator));
    }

    public void showAt(View bubbleAnchor)
    {

        // With no bubble in the window or no tapped view, nothing is positioned or animated.
        if (bubbleView == null || bubbleAnchor == null)
            return;

        int[] anchorLocation = new int[2];
        bubbleAnchor.getLocationOnScreen(anchorLocation);

        // The anchor button is looked up only for HomeFragmentActivity hosts. For other hosts,
        // anchorX and anchorY keep their earlier values, which start at 0.
        if (hostActivity != null)
        {
            final TextView anchorButton = (TextView) hostActivity.getWindow()
                    .getDecorView().findViewById(R.id.rightTextButton);
            if (anchorButton == null)
                anchorFound = false;
            else
            {
                anchorFound = true;

                if (BubbleAnimator.this.anchorLocation == null)
                {
                    BubbleAnimator.this.anchorLocation = new int[2];
                    anchorButton.getLocationOnScreen(BubbleAnimator.this.anchorLocation);
                    anchorWidth = anchorButton.getWidth();
                    anchorHeight = anchorButton.getHeight();
                }

            }
        }

        if (hostActivity != null)
        {
            if (!anchorFound)
            {
                // Fallback when the button is missing: a fixed x of 250, and a y made by passing
                // screenHeight - 40 through dpToPx.
                anchorX = 250;
                anchorY = DensityUtils.dpToPx(hostActivity, screenHeight - 40);
            }
            else
            {
                int left = BubbleAnimator.this.anchorLocation[0];
                int top = BubbleAnimator.this.anchorLocation[1];
                int right = BubbleAnimator.this.anchorLocation[0] + anchorWidth;
                int bottom = BubbleAnimator.this.anchorLocation[1] + anchorHeight;

                // Centers the bubble on the button by taking half the bubble's size off the
                // button's midpoint, then lifts it by verticalOffset.
                anchorX = (left + right) / 2 - bubbleView.getWidth() / 2;
                anchorY = (top + bottom) / 2 - bubbleView.getHeight() / 2 - verticalOffset;
            }
        }

        // This local array shadows the field and holds the tapped view's position.
        final int left = anchorLocation[0];
        final int top = anchorLocation[1];
        final int right = anchorLocation[0] + bubbleAnchor.getWidth();
        final int bottom = anchorLocation[1] + bubbleAnchor.getHeight();

        // Example: a tapped view with left 100 and width 200, and a bubble 60 wide, gives targetX
        // = 200 - 30 = 170.
        targetX = (left + right) / 2 - bubbleView.getWidth() / 2;
        targetY = (top + bottom) / 2 - bubbleView.getHeight() / 2 - verticalOffset;

        View view = bubbleView;
        int x = targetX;
        int y = targetY;

        // 直接一步到位
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
		margin.setMargins(x, y, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
		view.setLayoutParams(layoutParams);
        
        // The pop stage covers half of the horizontal distance. With targetX 170 and anchorX 370,
        // deltaX is 270 - 170 = 100.
        deltaX = (targetX + anchorX) / 2 - targetX;

        float scale = 1.2f;

        // Fill-after keeps the bubble at 1.2x scale and at (deltaX, deltaY) when the stage ends,
        // and the slide stage starts from that state.
        clickAnimationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scale, 1f, scale);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(shortDuration);
        clickAnimationSet.addAnimation(scaleAnimation);
        TranslateAnimation popTranslateAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);
        popTranslateAnimation.setFillAfter(true);
        popTranslateAnimation.setDuration(shortDuration);
        clickAnimationSet.addAnimation(popTranslateAnimation);
        clickAnimationSet.setFillAfter(true);
        clickAnimationSet.setAnimationListener(new BubbleClickAnimationListener(this));

        bubbleView.startAnimation(clickAnimationSet);

    }
}
