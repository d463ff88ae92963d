/*
 * Indexed click listener that opens the login activity for a result, whatever choice index
 * arrives. The extra, keyed by the login class name, and the request code both carry 10000, so the
 * result can be matched to this launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.iflytek.ui.guessgame.GuessGameStatusFragment;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class GuessStatusLoginListener implements IndexedClickListener
{

    private GuessGameStatusFragment statusFragment;

    public GuessStatusLoginListener(GuessGameStatusFragment fragment)
    {
	this.statusFragment = fragment;
    }

    @Override
    public void onClick(View view, int choice)
    {
	Intent intent = new Intent(statusFragment.activity, XMLoginActivity.class).putExtra(
	        XMLoginActivity.class.getName(), 10000);
	statusFragment.activity.startActivityForResult(intent,
		10000);
    }

}
