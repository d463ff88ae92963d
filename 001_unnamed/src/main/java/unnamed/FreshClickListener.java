package unnamed;

import android.view.View;

import com.iflytek.ui.guessgame.GuessGameFreshFragment;

/**
 * The done button of the bet-placed screen closes the game screen.
 */
public final class FreshClickListener implements View.OnClickListener {
    private GuessGameFreshFragment fragment;

    public FreshClickListener(GuessGameFreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == GuessGameFreshFragment.getDoneButton(fragment)) {
            fragment.activity10.finish();
        }
    }
}
