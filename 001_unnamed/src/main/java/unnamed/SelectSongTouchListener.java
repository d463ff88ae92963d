/*
 * On a touch down, replaces the parent container's content with a new SongSearchFragment. The
 * parent must be a ContainerFragment, or the cast throws. The method returns false for every
 * event, so the touch is never consumed here.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.iflytek.ui.picksong.SongSearchFragment;

public final class SelectSongTouchListener implements View.OnTouchListener {
    private Fragment fragment;

    public SelectSongTouchListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ContainerFragment) this.fragment.getParentFragment()).setContentFragment(new SongSearchFragment());
        }
        return false;
    }
}
