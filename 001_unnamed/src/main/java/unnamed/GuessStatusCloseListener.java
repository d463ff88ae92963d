/*
 * Click listener that finishes the status fragment's host activity, which closes the whole screen
 * and not just the fragment.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameStatusFragment;

public final class GuessStatusCloseListener implements View.OnClickListener
{
    private GuessGameStatusFragment statusFragment;

    public GuessStatusCloseListener(GuessGameStatusFragment fragment) {
	this.statusFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
	statusFragment.activity.finish();
    }
}
