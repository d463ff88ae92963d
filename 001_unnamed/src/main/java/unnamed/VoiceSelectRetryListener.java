/*
 * On load-more, repeats the search with the fragment's current search text; with no text stored,
 * nothing happens.
 */
package unnamed;

import com.iflytek.selectsong.NewSelectSongVoiceFragment;

public final class VoiceSelectRetryListener implements Refreshable {

  public VoiceSelectRetryListener(NewSelectSongVoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadMore() {
    if (NewSelectSongVoiceFragment.getSearchText(fragment) != null)
      NewSelectSongVoiceFragment.searchFor(fragment, NewSelectSongVoiceFragment.getSearchText(fragment));
  }

  private NewSelectSongVoiceFragment fragment;
}
