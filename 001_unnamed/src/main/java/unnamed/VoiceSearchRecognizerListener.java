/*
 * Drives the voice song search from speech recognizer callbacks. Volume callbacks animate the
 * fragment's volume view, and the start and end of speech toggle its visibility. An error shows a
 * toast and calls onRecognizeError. Each result batch is joined into one query, which is shown in
 * the query text and then searched.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.picksong.SelectSongVoiceFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class VoiceSearchRecognizerListener implements RecognizerListener
{
    private ScaleAnimation scaleAnimation;
    private SelectSongVoiceFragment fragment;
    /**
     * Reused for every result batch and cleared at the start of onResults.
     */
    private StringBuffer resultBuffer;
    /**
     * Combined level of the previous four samples; 0 means there is no baseline yet.
     */
    private int lastVolume;
    /**
     * Scale the last animation was based on. The next target divides by it, so the view grows or
     * shrinks relative to where it ended.
     */
    private float lastScale;
    private int volumeIndex;
    /**
     * Four samples, filled in order through volumeIndex.
     */
    private int[] volumes;
    private float volumeFactor;
    private float scaleFactor;
    
    public VoiceSearchRecognizerListener(final SelectSongVoiceFragment fragment) {
        this.resultBuffer = new StringBuffer();
        this.lastVolume = 0;
        this.lastScale = 1.0f;
        this.volumeIndex = 0;
        this.volumes = new int[4];
        this.volumeFactor = 0.023f;
        this.scaleFactor = 1.5f;
        this.fragment = fragment;
    }
    
    @Override
    public final void onEvent(final int eventType, final int n2, final int n3, final String eventMessage) {
    }
    
    @Override
    public final void onVolumeChanged(final int volumeLevel) {
        // Collect four samples, then animate the volume view by the change of their combined level
        if (this.volumeIndex < 4) {
            this.volumes[this.volumeIndex++] = volumeLevel;
            return;
        }
        // The call that finds the array full only resets the index, so its own sample is dropped.
        // Each fifth callback therefore triggers one animation step.
        this.volumeIndex = 0;
        final int averageVolume = DateUtils.average(this.volumes);
        // The first combined level only becomes the baseline. An average of 0 leaves the baseline
        // unset for the next round.
        if (this.lastVolume == 0) {
            this.lastVolume = averageVolume;
            return;
        }
        final int volumeChange = averageVolume - this.lastVolume;
        this.lastVolume = averageVolume;
        // Example: lastScale 1.0 and a change of +20 give (20 x 0.023 + 1) / 1.0 x 1.5 = 2.19, and
        // lastScale becomes 1.46. A following change of 0 then gives 1 / 1.46 x 1.5, about 1.03.
        final float scaleX = (volumeChange * this.volumeFactor + 1.0f) / this.lastScale * this.scaleFactor;
        final float scaleY = (volumeChange * this.volumeFactor + 1.0f) / this.lastScale * this.scaleFactor;
        // Pivot type 1 with 0.5 centers the scale on the view itself. Fill-after keeps the final
        // size until the next animation starts.
        this.scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, 1, 0.5f, 1, 0.5f);
        this.scaleAnimation.setDuration(400L);
        this.scaleAnimation.setInterpolator((Interpolator)new DecelerateInterpolator());
        this.scaleAnimation.setFillAfter(true);
        this.lastScale = volumeChange * this.volumeFactor + 1.0f;
        SelectSongVoiceFragment.getVolumeView(this.fragment).startAnimation((Animation)this.scaleAnimation);
    }
    
    @Override
    public final void onBeginOfSpeech() {
        SelectSongVoiceFragment.setVolumeVisibility(this.fragment, View.VISIBLE);
    }
    
    @Override
    public final void onEndOfSpeech() {
    }
    
    @Override
    public final void onEnd(final SpeechError speechError) {
        if (speechError != null) {
            FaceUtils.showToastResource(R.string.search_error);
            SelectSongVoiceFragment.onRecognizeError(this.fragment);
            return;
        }
        SelectSongVoiceFragment.setVolumeVisibility(this.fragment, View.GONE);
    }
    
    @Override
    public final void onCancel() {
    }
    
    @Override
    public final void onResults(final ArrayList<RecognizerResult> results, final boolean isLast) {
        // Each batch replaces the previous text rather than adding to it. isLast is not consulted,
        // so every batch with text starts a search.
        this.resultBuffer.delete(0, this.resultBuffer.length());
        final Iterator<RecognizerResult> iterator = results.iterator();
        while (iterator.hasNext()) {
            this.resultBuffer.append(iterator.next().text);
        }
        // Surrounding whitespace and two escaped punctuation marks are removed. A result made only
        // of those starts no search.
        final String spokenText = this.resultBuffer.toString().trim().replaceAll("\u3002", "").replaceAll("\uff01", "");
        if (spokenText.length() != 0) {
            SelectSongVoiceFragment.getQueryText(this.fragment).setText((CharSequence)spokenText);
            SelectSongVoiceFragment.setSearchState(this.fragment, 1);
            SelectSongVoiceFragment.search(this.fragment, spokenText);
        }
    }
}
