/*
 * Caches the views of one cover row, including its delete control, so a bind need not look them up
 * again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbevo.kalaok.views.DeleteView;

final class CoverViewHolder {

  LinearLayout container;
  TextView songText;
  TextView singerText;
  TextView ktvText;
  TextView timeText;
  TextView extraText;
  DeleteView deleteView;

  CoverViewHolder(MyCoverAdapter adapter) {
  }
}
