/*
 * Speech callback that only reports failure: onEnd shows the search error toast when an error is
 * passed. Events, data and the constructor argument are ignored.
 */
package unnamed;

import android.os.Bundle;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechListener;
import com.iflytek.ui.picksong.SelectSongVoiceFragment;

public final class SpeechEndListener implements SpeechListener
{
    public SpeechEndListener(final SelectSongVoiceFragment selectSongVoiceFragment) {
    }
    
    @Override
    public final void onEvent(final int n, final Bundle bundle) {
    }
    
    @Override
    public final void onEnd(final SpeechError speechError) {
        if (speechError != null) {
            FaceUtils.showToastResource(R.string.search_error);
        }
    }
    
    @Override
    public final void onData(final byte[] array) {
    }
}
