package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.SangsongFragment;

/**
 * A tap on the hint of the sung-songs page asks for the list again.
 */
public final class SungSongHintClickListener implements View.OnClickListener {
    private SangsongFragment fragment;

    public SungSongHintClickListener(SangsongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadSongs();
    }
}
