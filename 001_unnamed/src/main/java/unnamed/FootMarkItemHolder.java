package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one footmark row, kept as the row's tag by FootMarkItemView.
 */
final class FootMarkItemHolder {
	TextView ktvNameView;
	TextView dateView;
	TextView songCountView;
	TextView strengthView;
	TextView sendGiftView;
	TextView receiveGiftView;
	TextView popularityView;
	ImageView picView;
}
