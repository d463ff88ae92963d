/*
 * Opens the shake screen for the arena currently held by the fight song list presenter.
 */
package unnamed;

import android.view.View;

import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.fightsong.PkShakeActivity;

public final class PkShakeOpenListener implements View.OnClickListener {
   private FightSongListActivity activity;

   public PkShakeOpenListener(FightSongListActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      FightSongListPresenter presenter = FightSongListActivity.getFragment(this.activity).adapter3;
      // With no current arena the click does nothing. Otherwise the presenter's own activity
      // starts the screen.
      if(presenter.currentArena != null) {
         PkShakeActivity.start(presenter.activity, presenter.currentArena.getArenaNo());
      }

   }
}
