/*
 * Indexed click listener that ignores the fragment it is given, so clicks routed to it do nothing.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameStatusFragment;

public final class GuessStatusEmptyListener implements IndexedClickListener
{

    public GuessStatusEmptyListener(GuessGameStatusFragment fragment)
    {
    }

    @Override
    public void onClick(View view, int choice)
    {
    }
}
