/*
 * Confirm action of the join dialog. It opens the custom PK song selection with the parent
 * listener's context, the same screen the no-arena path opens.
 */
package unnamed;

import android.view.View;

import com.iflytek.fightsong.PKCustomeSelectSongActivity;

final class JoinDialogConfirmListener implements IndexedClickListener {
   private FightSongJoinDialogListener parent;

   JoinDialogConfirmListener(FightSongJoinDialogListener fightSongJoinDialogListener) {
      this.parent = fightSongJoinDialogListener;
   }

   public final void onClick(View v, int id) {
      PKCustomeSelectSongActivity.start(this.parent.context);
   }
}
