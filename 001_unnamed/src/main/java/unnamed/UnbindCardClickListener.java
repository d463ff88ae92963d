/*
 * Ignores the clicked view and position, and on every click calls
 * UnbindMemCardActivity.fetchCardInfo for its activity.
 */
package unnamed;

import android.view.View;

import com.iflytek.memcard.UnbindMemCardActivity;

public final class UnbindCardClickListener
        implements IndexedClickListener
{

    private UnbindMemCardActivity activity;

    public UnbindCardClickListener(UnbindMemCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position)
    {
        UnbindMemCardActivity.fetchCardInfo(this.activity);
    }
}
