/*
 * Holds the views of one contest rank row. createHolder finds them once and they are stored in the
 * row's tag for bindView to reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView;

final class ContestRankViewHolder {
	TextView badgeText;

	ImageView sexIcon;

	TextView nameText;

	CircleImageView avatarView;

	TextView rankText;

	TextView birthdayText;

	TextView scoreIntText,scoreDecText;

	TextView songNameText;
}
