/*
 * Drives the voice song search from speech recognition callbacks. Speech start shows the panel, a
 * clean end hides it, and an error end toasts and resets the fragment. Each result batch becomes a
 * search keyword, and volume changes pulse the side icon with a scale animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.iflytek.selectsong.NewSelectSongVoiceFragment;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

public final class VoiceRecognizerListener implements RecognizerListener {

  public VoiceRecognizerListener(NewSelectSongVoiceFragment fragment) {
    this.fragment = fragment;
    resultBuffer = new StringBuffer();
    lastVolume = 0;
    vScale = 1;
    ivol = 0;
    volCache = new int[4];
    scaleBase = 0.023f;
    scaleFactor = 1.5f;
  }

  @Override
  public final void onBeginOfSpeech() {
    NewSelectSongVoiceFragment.applyPanelState(fragment, View.VISIBLE);
  }

  @Override
  public final void onEndOfSpeech() {}

  @Override
  public final void onEnd(SpeechError error) {
    if (error != null) {
      FaceUtils.showToast(!KtvHelper.hasLength(error.getErrorDesc()) ? fragment.getActivity()
          .getString(R.string.voice_request_fail) : error.getErrorDesc());
      NewSelectSongVoiceFragment.stopAndReset(fragment);
    } else {
      NewSelectSongVoiceFragment.applyPanelState(fragment, View.GONE);
    }
  }

  @Override
  public final void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
    // Each call rebuilds the text from the whole list passed in, so earlier batches are not
    // carried over.
    resultBuffer.delete(0, resultBuffer.length());
    for (RecognizerResult item : results) {
      resultBuffer.append(item.text);
    }
    // Full-width full stops and exclamation marks are removed. A keyword left empty starts no
    // search and leaves the status text unchanged.
    String keyWord = resultBuffer.toString().trim().replaceAll("。", "").replaceAll("！", "");
    if (keyWord.length() == 0)
      return;
    NewSelectSongVoiceFragment.getStatusText(fragment).setText(keyWord);
    NewSelectSongVoiceFragment.resetPage(fragment, 1);
    NewSelectSongVoiceFragment.searchFor(fragment, keyWord);
  }

  @Override
  public final void onEvent(int eventType, int arg1, int arg2, String eventMessage) {}

  @Override
  public final void onVolumeChanged(int volume) {
    // Volume is handled in groups: four calls fill the cache, and the fifth averages them while
    // its own value is dropped. The first average only sets lastVolume, and so does any later one
    // while lastVolume is 0.
    if (ivol < 4) {
      volCache[ivol++] = volume;
      return;
    }
    ivol = 0;
    int avg = MathUtils.average(volCache);
    if (lastVolume == 0) {
      lastVolume = avg;
      return;
    }
    int dist = avg - lastVolume;
    lastVolume = avg;
    float f = scaleBase * dist;
    // Example: averages of 10 then 20 give dist 10, f 0.23 and sx 1.23 / 1 × 1.5 = 1.845, and
    // vScale becomes 1.23. An equal average after that gives f 0 and sx 1 / 1.23 × 1.5 ≈ 1.22.
    float sx = (1 + f) / vScale * scaleFactor;
    float sy = (1 + f) / vScale * scaleFactor;
    scaleAnimation =
        new ScaleAnimation(1, sx, 1, sy, Animation.RELATIVE_TO_SELF, 0.5F,
            Animation.RELATIVE_TO_SELF, 0.5F);
    scaleAnimation.setDuration(400L);
    scaleAnimation.setInterpolator(new DecelerateInterpolator());
    scaleAnimation.setFillAfter(true);
    vScale = 1 + f;
    NewSelectSongVoiceFragment.getSideIconView(fragment).startAnimation(scaleAnimation);
  }

  private NewSelectSongVoiceFragment fragment;
  private StringBuffer resultBuffer;
  private float scaleBase;
  private float scaleFactor;
  private int[] volCache;
  private ScaleAnimation scaleAnimation;
  private int lastVolume;
  private float vScale;
  private int ivol;
}
