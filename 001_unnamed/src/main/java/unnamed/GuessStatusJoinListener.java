/*
 * Click handler on the status screen. It opens the join-person fragment in the guessgame_ex_join
 * container.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameBaseActivity;
import com.iflytek.ui.guessgame.GuessGameJoinPersonFragment;
import com.iflytek.ui.guessgame.GuessGameStatusFragment;

public final class GuessStatusJoinListener implements View.OnClickListener
{
    private GuessGameStatusFragment statusFragment;

    public GuessStatusJoinListener(GuessGameStatusFragment fragment)
    {
	this.statusFragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
	// The count is stored by GuessStatusResultCallback from attendCount. While it is still zero,
	// only a tip is shown.
	if (GuessGameStatusFragment.getVictoryCount(statusFragment) == 0)
	{
	    FaceUtils.showToastResource(R.string.guessgame_join_require_tip);
	}
	else
	{
	    GuessGameBaseActivity.showFragment(GuessGameJoinPersonFragment.class,
		    R.id.guessgame_ex_join, statusFragment.activity.getSupportFragmentManager());
	}
    }

}
