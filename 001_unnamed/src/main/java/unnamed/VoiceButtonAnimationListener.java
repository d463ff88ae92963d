/*
 * Switches the voice button's visibility around its show and hide animations.
 */
package unnamed;

import android.view.animation.Animation;

import com.iflytek.ui.picksong.SelectSongVoiceFragment;

public final class VoiceButtonAnimationListener implements Animation.AnimationListener
{
    private SelectSongVoiceFragment fragment;
    
    public VoiceButtonAnimationListener(final SelectSongVoiceFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
        // The button is hidden with 8 (View.GONE) as soon as the hide animation starts. It is
        // shown with 0 (View.VISIBLE) only after the show animation ends. Animations are matched
        // by identity, so any other animation is ignored.
        if (SelectSongVoiceFragment.getHideAnimation(this.fragment) == animation) {
            SelectSongVoiceFragment.setVoiceButtonVisibility(this.fragment, 8);
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        if (SelectSongVoiceFragment.getShowAnimation(this.fragment) == animation) {
            SelectSongVoiceFragment.setVoiceButtonVisibility(this.fragment, 0);
        }
    }
}
