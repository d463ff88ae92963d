/*
 * Views of one search-result row, filled once per inflated row and kept as its tag so that
 * rebinding skips findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchSingerViewHolder {

  ImageView cover;
  TextView titleText;
  TextView singerText;
  Button actionButton;
  ImageView difficultyIcon;
  ImageView[] starIcons = new ImageView[5];
  View divider;
  /** The song the row shows now. */
  SearchSingerTextItem song;
}
