package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameBaseActivity;
import com.iflytek.ui.guessgame.GuessGameJoinFragment;
import com.iflytek.ui.guessgame.GuessNumberFragment;

/**
 * The join button opens the number guess in the game screen's content area.
 */
public final class JoinClickListener implements View.OnClickListener {
    private GuessGameJoinFragment fragment;

    public JoinClickListener(GuessGameJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == GuessGameJoinFragment.getJoinButton(fragment)) {
            // Same container as GuessGameMainActivity uses for its fragments.
            GuessGameBaseActivity.showFragment(GuessNumberFragment.class, R.id.guess_game_home_container,
                    fragment.activity10.getSupportFragmentManager());
        }
    }
}
