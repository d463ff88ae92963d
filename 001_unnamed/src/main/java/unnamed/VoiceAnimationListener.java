/*
 * Keeps the voice panel out of the way during the slide animations: it is hidden as the slide-in
 * animation starts and shown again when the slide-out animation ends. Animations are matched by
 * identity against the fragment's two stored ones, so any other animation changes nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.iflytek.selectsong.NewSelectSongVoiceFragment;

public final class VoiceAnimationListener implements Animation.AnimationListener {

  public VoiceAnimationListener(NewSelectSongVoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    if (NewSelectSongVoiceFragment.getSlideOutAnim(fragment) == animation)
      NewSelectSongVoiceFragment.setVoicePanelVisibility(fragment, View.VISIBLE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {
    if (NewSelectSongVoiceFragment.getSlideInAnim(fragment) == animation)
      NewSelectSongVoiceFragment.setVoicePanelVisibility(fragment, View.GONE);
  }

  private NewSelectSongVoiceFragment fragment;
}
