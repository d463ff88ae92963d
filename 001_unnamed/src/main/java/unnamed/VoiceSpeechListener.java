/*
 * Only onEnd acts: on an error it toasts the description, or the voice_request_fail string when
 * that is empty. Unlike VoiceRecognizerListener it does not reset the fragment, and events and
 * audio data are ignored.
 */
package unnamed;

import android.os.Bundle;

import com.iflytek.selectsong.NewSelectSongVoiceFragment;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;

public final class VoiceSpeechListener implements SpeechListener {

  public VoiceSpeechListener(NewSelectSongVoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onEvent(int eventType, Bundle params) {}

  @Override
  public final void onData(byte[] data) {}

  @Override
  public final void onEnd(SpeechError error) {
    if (error != null) {
      FaceUtils.showToast(!KtvHelper.hasLength(error.getErrorDesc()) ? fragment.getActivity()
          .getString(R.string.voice_request_fail) : error.getErrorDesc());
    }
  }

  private NewSelectSongVoiceFragment fragment;
}
