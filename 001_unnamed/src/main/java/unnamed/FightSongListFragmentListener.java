package unnamed;

import com.iflytek.fightsong.FightSongListFragment;

public final class FightSongListFragmentListener implements FragmentListener {
   private FightSongListFragment fragment;

   public FightSongListFragmentListener(FightSongListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Reloading hides the footer.
    */
   public final void onReload() {
      FightSongListFragment.getFooter(this.fragment).hide();
   }

   /**
    * Shows the footer button only if it is not already visible (0 is View.VISIBLE).
    */
   public final void showProgress() {
      MenuButtonView footer = FightSongListFragment.getFooter(this.fragment);
      if(footer.button.getVisibility() != 0) {
         footer.button.setVisibility(0);
      }

   }
}
