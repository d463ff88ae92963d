package unnamed;

import android.view.View;
import com.iflytek.fightsong.FightSongListFragment;

public final class FightSongListFragmentListener implements FragmentListener {
   private FightSongListFragment fragment;

   public FightSongListFragmentListener(FightSongListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * More pages can follow, so the footer is hidden.
    */
   public final void onHasMore() {
      FightSongListFragment.getFooter(this.fragment).hide();
   }

   /**
    * No more pages: shows the footer button only if it is not already visible.
    */
   public final void onNoMore() {
      MenuButtonView footer = FightSongListFragment.getFooter(this.fragment);
      if(footer.button.getVisibility() != View.VISIBLE) {
         footer.button.setVisibility(View.VISIBLE);
      }

   }
}
