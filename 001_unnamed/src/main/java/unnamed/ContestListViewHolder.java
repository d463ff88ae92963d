/*
 * Caches the five child views of a contest row so that bindView avoids repeated findViewById
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ContestListViewHolder {
	ImageView figureView;
	TextView ktvNameView;
	TextView nameView;
	TextView validityView;
	TextView stateView;
}
