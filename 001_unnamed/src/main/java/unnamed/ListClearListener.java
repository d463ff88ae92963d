/*
 * Empties the item list of the fragment's ListItemAdapter when the list is reset.
 */
package unnamed;

import com.iflytek.fightsong.FightSongListFragment;

public final class ListClearListener implements ListResetListener {
   private FightSongListFragment fragment;

   public ListClearListener(FightSongListFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClear() {
      FightSongListFragment.getAdapter(this.fragment);
      ListItemAdapter adapter = FightSongListFragment.getPageRequest(this.fragment);
      // A reset before the adapter or its item list exists does nothing.
      if(adapter != null && adapter.items != null) {
    	  adapter.items.clear();
      }

   }
}
