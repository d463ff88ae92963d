/*
 * Dialog click that runs the owning PkStartTask, so the request starts only from the confirmation
 * dialog.
 */
package unnamed;

import android.view.View;

final class PkStartCancelListener implements IndexedClickListener {
   private PkStartTask owner;

   PkStartCancelListener(PkStartTask task) {
      this.owner = task;
   }

   public final void onClick(View view, int id) {
      this.owner.execute();
   }
}
