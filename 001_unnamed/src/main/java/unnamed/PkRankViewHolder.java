/*
 * Caches the six views of a ranking row so each bind avoids repeated view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView2;

final class PkRankViewHolder {
	TextView nameView;
	TextView fullWinView;
	TextView rankLabel;
	TextView winLoseView;
	CircleImageView2 avatar;
	ImageView medalView;

	PkRankViewHolder(PkRankItem item)
	{
	}
}
