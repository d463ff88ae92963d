/*
 * Click handler for joining a fight song. It opens the custom song selection screen directly, or
 * first asks for confirmation when the presenter reports the user is already in an arena.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.fightsong.PKCustomeSelectSongActivity;

final class FightSongJoinDialogListener implements View.OnClickListener {
   final Context context;
   private FightSongListPresenter songState;

   FightSongJoinDialogListener(MenuButtonView menuButtonView, FightSongListPresenter songState, Context context) {
      this.songState = songState;
      this.context = context;
   }

   public final void onClick(View v) {
      if(this.songState.isUserInArena(null)) {
         // The confirm listener keeps this object so it can reach context when the dialog is
         // confirmed.
         KtvHelper.showDialogFull(this.context, "您已加入其他斗歌，不可以不专心哦！", null, "确定", "取消", new JoinDialogConfirmListener(this), null);
      } else {
         PKCustomeSelectSongActivity.start(this.context);
      }

   }
}
