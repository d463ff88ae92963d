/*
 * Click handler that opens the fight record list from a FightSongListActivity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.fightsong.record.FightRecordListActivity;

public final class FightRecordOpenListener implements View.OnClickListener {
   private FightSongListActivity activity;

   public FightRecordOpenListener(FightSongListActivity activity) {
      this.activity = activity;
   }

   /**
    * The activity itself serves as the Context for starting FightRecordListActivity, and no other
    * state is read.
    */
   public final void onClick(View view) {
	   FightRecordListActivity.start((Context)this.activity);
   }
}
