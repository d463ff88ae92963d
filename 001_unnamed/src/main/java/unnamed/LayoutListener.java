package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.iflytek.ui.fragment.NewPlayControlFragment;

/**
 * Runs once, when the cover image of the play control page has been laid out: the cover is scaled
 * by the screen's aspect ratio like the page's other controls.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private NewPlayControlFragment fragment;

    public LayoutListener(NewPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        ImageView cover = NewPlayControlFragment.accessCoverImage(fragment);
        cover.getViewTreeObserver().removeGlobalOnLayoutListener(
                NewPlayControlFragment.accessLayoutListener(fragment));
        float scale = NewPlayControlFragment.accessScreenScale(fragment) / 2.0f;
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.width = (int) Math.ceil(cover.getWidth() * scale);
        params.height = (int) Math.ceil(cover.getHeight() * scale);
        cover.setLayoutParams(params);
    }
}
