/*
 * Click handler that opens the PK record list and logs an analytics event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.fightsong.pkreocrd.PKRecordListActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class PkRecordOpenListener implements View.OnClickListener {
   private FightSongListActivity activity;

   public PkRecordOpenListener(FightSongListActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      PKRecordListActivity.start((Context)this.activity);
      // The event key and value come from string resources and are logged with the application
      // context after the screen is started.
      AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_pk_record_key, R.string.analytics_pk_record_value);
   }
}
